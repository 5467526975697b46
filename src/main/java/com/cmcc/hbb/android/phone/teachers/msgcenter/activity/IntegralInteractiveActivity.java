package com.cmcc.hbb.android.phone.teachers.msgcenter.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.integral.common.activity.ShellDetailActivity;
import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.base.activity.BaseTeacherActivity;
import com.cmcc.hbb.android.phone.teachers.main.presenter.MsgPresenter;
import com.cmcc.hbb.android.phone.teachers.main.viewinterface.ICenterMsgCallback;
import com.cmcc.hbb.android.phone.teachers.msgcenter.adapter.IntegralInteractiveAdapter;
import com.cmcc.hbb.android.phone.teachers.msgcenter.model.MsgCenterEntity;
import com.cmcc.hbb.android.phone.teachers.msgcenter.viewinterface.IMsgOptCallback;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.telvavex.hbb.android.common.utils.RecycleViewDivider;
import com.telvavex.hbb.android.common.utils.SingletonToastUtils;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.telvavex.hbb.data.greendaodb.PushMsgModel;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the messages of one service type, with a delete and a detail action per row. The click
 * listeners in this package read mEmptyLayout and mMsgPresenter directly, so those fields stay
 * package-visible.
 */
public class IntegralInteractiveActivity extends BaseTeacherActivity {
    @BindView(R.id.titleBar) ColorTitleBar titleBar;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    protected EmptyLayout mEmptyLayout;
    MsgPresenter mMsgPresenter;
    private IntegralInteractiveAdapter mAdapter;

    @Override protected void initViews(Bundle savedInstanceState) {
        // registerListener uses mAdapter and mEmptyLayout, so both must be created here before it
        // runs.
        mAdapter = new IntegralInteractiveAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        RecycleViewDivider divider = new RecycleViewDivider(this, 10.0F);
        recyclerView.addItemDecoration(divider);
        recyclerView.setAdapter(mAdapter);

        // The empty layout wraps the recycler view and switches between the loading, empty and
        // content states.
        mEmptyLayout = new EmptyLayout(this, this.recyclerView);
        mEmptyLayout.setEmptyMessage(getString(R.string.empty_msgcenter_no_data));
        mEmptyLayout.setShowEmptyButton(false);
    }

    @Override protected int onLayoutInflater() {
        return R.layout.activity_integral_interactive;
    }

    @Override protected void registerListener() {
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override public void onItemClick(ColorTitleBar colorTitleBar, int id) {
                if (id == R.id.left_layout) {
                    finish();
                }
            }
        });

        mEmptyLayout.setEmptyButtonClickListener(new RetryClickListener(this));

        mAdapter.setOnItemOptListener(new IntegralInteractiveAdapter.OnItemOptListener() {
            @Override public void onOpt(MsgCenterEntity entity, int optType, int position) {
                // 1: delete the item, 2: open the shell detail page
                if (optType == 1) {
                    showConfirmDialog(entity.item_id, position);
                } else if (optType == 2) {
                    ShellDetailActivity.showActivity(IntegralInteractiveActivity.this, "0");
                }
            }
        });
    }

    @Override protected void bindData() {
        // Presenter requests are bound to this activity's lifecycle and end on DESTROY.
        mMsgPresenter = new MsgPresenter(bindUntilEvent(ActivityEvent.DESTROY));
        mEmptyLayout.showLoading();
        mMsgPresenter.setAllReadedByServiceTypeOprateTypes(15, null, 1);
        refreshData();
    }

    final void refreshData() {
        // Used by both the first load and the retry button. Each result replaces the whole list.
        mMsgPresenter.getAllMsgByServiceTypeOperateTypes(15, new CenterMsgCallback(), 1);
    }

    private class CenterMsgCallback implements ICenterMsgCallback {

        @Override public void onSuccess(List<PushMsgModel> pushMsgs) {
            // An empty result shows the empty state but leaves the adapter's previous rows in
            // place. A null list would throw here.
            if (pushMsgs.size() == 0) {
                mEmptyLayout.showEmpty();
                return;
            }

            List<MsgCenterEntity> entities = new ArrayList<>();
            for (PushMsgModel pushMsgModel : pushMsgs) {
                // Every entity starts from the same fixed icon and strings, and then takes its
                // fields from the message.
                MsgCenterEntity entity = getDefaultAttendanceEntity();
                entity.operate_type = pushMsgModel.getOperate_type();
                entity.service_type = pushMsgModel.getService_type();
                entity.item_id = pushMsgModel.getItem_id();
                entity.operator_name = pushMsgModel.getOperator_name();
                entity.operator_content = pushMsgModel.getOperator_content();
                entity.operated_at = pushMsgModel.getOperated_at();
                // Only the value 1 counts as read. Any other value is shown as unread.
                entity.is_readed = pushMsgModel.getIs_readed() == 1;
                entities.add(entity);
            }

            mEmptyLayout.showContent();
            mAdapter.swapData(entities);
        }

        @Override public void onEmpty() {

        }

        @Override public void onFailed(Throwable e) {
        }
    }

    @NonNull private MsgCenterEntity getDefaultAttendanceEntity() {
        return new MsgCenterEntity(5, R.mipmap.icon_shell_integral, R.string.list_title_empty,
                R.string.list_empty_home_news);
    }

    /**
     * The position is captured when the dialog opens. The row at that position is removed only
     * after the server confirms the delete.
     */
    private void showConfirmDialog(String item_id, final int position) {
        MaterialDialog dialog = new MaterialDialog(this);
        dialog.setMessage(getString(R.string.dialog_delete_confirm))
                .setPositiveButton(getString(R.string.btn_ok), new DeleteClickListener(this, dialog, item_id, position))
                .setNegativeButton(getString(R.string.btn_cancel), new CancelClickListener(this, dialog))
                .show();
    }

    class MsgOptCallback implements IMsgOptCallback {
        private int mPosition;

        public MsgOptCallback(int position) {
            mPosition = position;
        }

        @Override public void onSuccess() {
            // The row is removed only on success. When the last row goes, the empty state is
            // shown.
            mAdapter.removeAt(mPosition);
            if (mAdapter.getCount() == 0) {
                mEmptyLayout.showEmpty();
            }
        }

        @Override public void onFailed() {
            // On failure the row stays in the list and only a toast is shown.
            SingletonToastUtils.showToast(R.string.toast_delete_failure);
        }
    }
}
