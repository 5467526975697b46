/*
 * Shows the teacher's family-activity push messages in a list and lets the user open, delete or
 * mark them all as read. initViews builds the title bar, adapter and empty layout;
 * registerListener wires clicks to them, so it relies on initViews having run first. bindData
 * creates the presenter and starts the first load. Presenter results come back through inner
 * callback classes, which update the adapter, the empty layout and the "all read" title button.
 * mPresenter, mEmptyLayout and refreshData are not private, because the separate click-listener
 * classes in this package call them directly.
 */
package com.cmcc.hbb.android.phone.teachers.msgcenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.base.activity.BaseTeacherActivity;
import com.cmcc.hbb.android.phone.teachers.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.teachers.main.presenter.MsgPresenter;
import com.cmcc.hbb.android.phone.teachers.main.viewinterface.ICenterMsgCallback;
import com.cmcc.hbb.android.phone.teachers.msgcenter.adapter.FamilyActivityAdapter;
import com.cmcc.hbb.android.phone.teachers.msgcenter.model.MsgCenterEntity;
import com.cmcc.hbb.android.phone.teachers.msgcenter.viewinterface.IMsgOptCallback;
import com.cmcc.hbb.android.phone.teachers.teach.view.activity.TeachInfoActivity;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.telvavex.hbb.android.common.utils.RecycleViewDivider;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.telvavex.hbb.data.greendaodb.PushMsgModel;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

public class FamilyActivityActivity extends BaseTeacherActivity {
    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Enabled only while at least one loaded item is unread; every path that can leave all items
     * read or the list empty disables it.
     */
    private View mTitleBarSendView;//全部已读
    protected EmptyLayout mEmptyLayout;

    private FamilyActivityAdapter mAdapter;

    /**
     * Created in bindData, so any code that uses it before bindData runs would find it null.
     */
    MsgPresenter mPresenter;

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_family_activity;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        titleBar.addRightItem(R.string.action_titlebar_set_all_readed, R.color.sel_titlebar_right_text_color);
        mTitleBarSendView = titleBar.findViewById(R.id.right_text);
        // Starts disabled until a load shows an unread item.
        mTitleBarSendView.setEnabled(false);

        mAdapter = new FamilyActivityAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        final RecycleViewDivider recycleViewDivider = new RecycleViewDivider(this, 10.0F);
        recyclerView.addItemDecoration(recycleViewDivider);
        recyclerView.setAdapter(mAdapter);
        // Wraps the recycler view so the screen can switch between loading, empty and content
        // states.
        mEmptyLayout = new EmptyLayout(this, recyclerView);
        mEmptyLayout.setEmptyMessage(getString(R.string.empty_msgcenter_no_data));
        mEmptyLayout.setShowEmptyButton(false);
    }

    @Override
    protected void registerListener() {
        // The left item closes the screen; the right item marks every message as read.
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar titleBar, int resId) {
                if (resId == R.id.left_layout) {
                    finish();
                } else if (resId == R.id.right_text) {
                    submitData();
                }
            }
        });

        // The reload button is shown only after a failed load, as set in
        // CenterMsgCallback.onFailed.
        mEmptyLayout.setEmptyButtonClickListener(new ReloadClickListener(this));

        mAdapter.setOnItemOptListener(new FamilyActivityAdapter.OnItemOptListener() {
            @Override
            public void onOpt(MsgCenterEntity data, int operate, int position) {
                // Operation 1 asks for delete confirmation, and operation 2 opens the item. Any
                // other value is ignored.
                if (operate == 1) {
                    //削除
                    showConfirmDialog(data.item_id, data.operated_at);
                } else if (operate == 2) {
                    Intent intent = new Intent(FamilyActivityActivity.this, TeachInfoActivity.class);
                    intent.putExtra("id_str", data.item_id);
                    intent.putExtra("is_show_close_icon_boolean", false);
                    startActivity(intent);

                    // Marks the row read locally before the server call, so the list updates
                    // without waiting for the presenter.
                    data.is_readed = true;
                    mAdapter.notifyItemChanged(position);

                    // Opening the last unread item leaves nothing to mark, so the button is turned
                    // off.
                    if (mAdapter.isAllReaded()) {
                        mTitleBarSendView.setEnabled(false);
                    }
                    //已读
                    mPresenter.setReadedByItemId(data.item_id, data.operated_at, null);
                }
            }
        });
    }

    @Override
    protected void bindData() {
        // The presenter's work is bound to the activity lifecycle and ends at DESTROY.
        mPresenter = new MsgPresenter(bindUntilEvent(ActivityEvent.DESTROY));
        mEmptyLayout.showLoading();
        refreshData();
    }

    @NonNull
    private MsgCenterEntity getDefaultFamilyActivityEntity() {
        // Each loaded message starts from this template, with a fixed icon and empty-state
        // strings; the loop then overwrites its data fields.
        return new MsgCenterEntity(0, R.mipmap.icon_msgcenter_family_activity_list,
                R.string.list_title_empty, R.string.list_empty_family_activity);
    }

    final void refreshData() {
        // Loads the messages for service type 4. It is also called by the reload button after
        // showLoading.
        mPresenter.getAllMsgByServiceTypeOperateTypes(4, new CenterMsgCallback());
    }

    private void submitData() {
        mPresenter.setAllReadedByServiceTypeOprateTypes(4, new MsgAllReadedCallback());
    }

    private class CenterMsgCallback implements ICenterMsgCallback {
        @Override
        public void onSuccess(List<PushMsgModel> list) {
            // An empty result shows the empty state without a reload button and leaves the
            // adapter's old data unchanged.
            if (list.size() == 0) {
                mTitleBarSendView.setEnabled(false);
                mEmptyLayout.setShowEmptyButton(false);
                mEmptyLayout.showEmpty();
                return;
            }

            List<MsgCenterEntity> listData = new ArrayList<MsgCenterEntity>();
            boolean isAllReaded = true;
            for (PushMsgModel model : list) {
                MsgCenterEntity entity = getDefaultFamilyActivityEntity();
                entity.operator_id = model.getOperator_id();
                entity.operator_name = model.getOperator_name();
                entity.class_name = model.getClass_name();
                entity.item_id = model.getItem_id();
                entity.operator_content = model.getOperator_content();
                entity.operated_at = model.getOperated_at();
                // Only 1 counts as read; any other stored value is treated as unread. Example:
                // stored values 1, 0, 1 → isAllReaded becomes false and the button is enabled.
                entity.is_readed = model.getIs_readed() == 1;
                listData.add(entity);

                if (!entity.is_readed) {
                    isAllReaded = false;
                }
            }

            // The button state follows the freshly loaded list and is not carried over from
            // earlier loads.
            if (isAllReaded) {
                mTitleBarSendView.setEnabled(false);
            } else {
                mTitleBarSendView.setEnabled(true);
            }

            mEmptyLayout.showContent();
            mAdapter.swapData(listData);
        }

        @Override
        public void onFailed(Throwable e) {
            // A failure shows the empty view with its reload button so the user can retry.
            mEmptyLayout.setShowEmptyButton(true);
            mEmptyLayout.showEmpty();
        }

        /**
         * No action is taken here; empty lists are handled by the size check in onSuccess.
         */
        @Override
        public void onEmpty() {

        }
    }

    private class MsgAllReadedCallback implements IMsgOptCallback {
        @Override
        public void onSuccess() {
            // Updates the adapter's rows only after the server confirms. On failure the rows stay
            // unchanged.
            mAdapter.setAllReaded();
            mTitleBarSendView.setEnabled(false);
            SingletonToastUtils.showToast(R.string.toast_push_msg_all_readed_success);
        }

        @Override
        public void onFailed() {
            SingletonToastUtils.showToast(R.string.toast_push_msg_all_readed_failure);
        }
    }

    class MsgDelCallback implements IMsgOptCallback {
        private String itemId;
        private long operator_at;

        public MsgDelCallback(String itemId, long operator_at) {
            this.itemId = itemId;
            this.operator_at = operator_at;
        }

        @Override
        public void onSuccess() {
            // Removes the row matching both id and time. When nothing is left, the empty view is
            // shown and keeps the empty-button setting from the last load.
            mAdapter.removeItemById(itemId, operator_at);
            if (mAdapter.getCount() == 0) {
                mTitleBarSendView.setEnabled(false);
                mEmptyLayout.showEmpty();
            }
        }

        @Override
        public void onFailed() {
            SingletonToastUtils.showToast(R.string.toast_delete_failure);
        }
    }

    private void showConfirmDialog(final String itemId, final long operatorAt) {
        // Both buttons receive the dialog so that each can dismiss it; only the OK listener
        // carries the item's id and time.
        final MaterialDialog dialog = new MaterialDialog(FamilyActivityActivity.this);
        dialog.setMessage(getString(R.string.dialog_delete_confirm))
                .setPositiveButton(getString(R.string.btn_ok), new DeleteClickListener(FamilyActivityActivity.this, dialog, itemId, operatorAt))
                .setNegativeButton(getString(R.string.btn_cancel), new CancelClickListener(FamilyActivityActivity.this, dialog)).show();
    }

}
