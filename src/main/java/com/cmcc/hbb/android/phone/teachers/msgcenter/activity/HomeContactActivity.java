/*
 * Loads the push messages for service type 8 into a list where the teacher can open one, delete
 * one after confirming, or mark all of them read. bindData creates the presenter and calls
 * refreshData, and CenterMsgCallback then fills the adapter or switches to the empty state. The
 * title bar's right text is shared state: every callback keeps its enabled flag in step with
 * whether the adapter still holds an unread row. registerListener uses mAdapter and mEmptyLayout,
 * so it relies on initViews having created them.
 */
package com.cmcc.hbb.android.phone.teachers.msgcenter.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.base.activity.BaseTeacherActivity;
import com.cmcc.hbb.android.phone.teachers.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.teachers.homecontactbook.activity.HomeContactDetailActivity;
import com.cmcc.hbb.android.phone.teachers.homecontactbook.model.HomeContactDetailModel;
import com.cmcc.hbb.android.phone.teachers.main.presenter.MsgPresenter;
import com.cmcc.hbb.android.phone.teachers.main.viewinterface.ICenterMsgCallback;
import com.cmcc.hbb.android.phone.teachers.msgcenter.adapter.HomeContactAdapter;
import com.cmcc.hbb.android.phone.teachers.msgcenter.viewinterface.IMsgOptCallback;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.hx.hbb.phone.widget.model.TitleBarItem;
import com.telvavex.hbb.android.common.utils.RecycleViewDivider;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.telvavex.hbb.data.greendaodb.PushMsgModel;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

public class HomeContactActivity extends BaseTeacherActivity {

    /**
     * Wraps recyclerView and switches it between the loading, content and empty states.
     */
    protected EmptyLayout mEmptyLayout;

    private HomeContactAdapter mAdapter;

    MsgPresenter mPresenter;

    /**
     * The right-hand title bar text that triggers mark-all-read; it should be enabled only while
     * some message is unread.
     */
    private View mTitleBarSendView;

    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_home_contact;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Adds the text item whose view is looked up below by R.id.right_text.
        titleBar.addRightItem(R.string.action_titlebar_set_all_readed, R.color.sel_titlebar_right_text_color);
        titleBar.addCenterText(R.id.center_text, new TitleBarItem(getString(R.string.title_msgcenter_contactbook_list)));
        //send button
        mTitleBarSendView = titleBar.findViewById(R.id.right_text);
        //default all readed send button disable
        mTitleBarSendView.setEnabled(false);

        // The adapter is set on the list before EmptyLayout wraps it, so the content state shows
        // the adapter's rows.
        mAdapter = new HomeContactAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        RecycleViewDivider divider = new RecycleViewDivider(this, 10.0F);
        recyclerView.addItemDecoration(divider);
        recyclerView.setAdapter(mAdapter);
        mEmptyLayout = new EmptyLayout(this, recyclerView);
        mEmptyLayout.setEmptyMessage(getString(R.string.empty_msgcenter_no_data));
        mEmptyLayout.setShowEmptyButton(false);
    }

    @Override
    protected void registerListener() {
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar view, int id) {
                switch (id) {
                    case R.id.left_layout:
                        finish();
                        break;
                    case R.id.right_text:
                        submitData();
                        break;
                    default:
                        break;
                }
            }
        });
        mEmptyLayout.setEmptyButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mEmptyLayout.showLoading();
                refreshData();
            }
        });

        mAdapter.setOnItemOptListener(new HomeContactAdapter.OnItemOptListener() {
            @Override
            public void onOpt(final PushMsgModel model, int opType, final int position) {
                switch (opType) {
                    // delete
                    case 1:
                        // Deletion only asks for confirmation here; the row is removed later, in
                        // MsgOptCallback.onSuccess, once the presenter reports success.
                        showConfirmDialog(model.getItem_id(), model.getOperator_id());
                        break;
                    // view detail
                    case 2:
                        HomeContactDetailModel homeContactDetailModel = new HomeContactDetailModel();
                        homeContactDetailModel.setStudentId(model.getOperator_id());
                        homeContactDetailModel.setClassId(model.getClass_id());
                        homeContactDetailModel.setDate(model.getSummary_date());
                        // The detail screen gets only the student, class and date, with an empty
                        // card list rather than null.
                        homeContactDetailModel.setCardContents(new ArrayList<>());
                        HomeContactDetailActivity.showActivity(HomeContactActivity.this, 2, homeContactDetailModel);

                        // The row is marked read locally before the server answers, so the list
                        // updates at once; if this was the last unread row, the mark-all button is
                        // turned off.
                        model.setIs_readed(1);
                        mAdapter.notifyItemChanged(position);
                        if (mAdapter.isAllReaded()) {
                            mTitleBarSendView.setEnabled(false);
                        }

                        //修改消息为已读状态
                        mPresenter.setReadedbyItemIdServiceType(model.getItem_id(), 8, null);
                        break;
                }
            }
        });
    }

    @Override
    protected void bindData() {
        // The presenter gets a transformer that ends its streams on DESTROY, so results are not
        // delivered to a destroyed activity.
        mPresenter = new MsgPresenter(this.<ActivityEvent>bindUntilEvent(ActivityEvent.DESTROY));
        mEmptyLayout.showLoading();
        refreshData();
    }

    final void refreshData() {
        // Fetches every message of service type 8; the result, or its absence, goes to
        // CenterMsgCallback.
        mPresenter.getAllMsgByServiceTypeOperateTypes(8, new CenterMsgCallback());
    }

    private void submitData() {
        // Marks all messages read on the server; the adapter and button change only in
        // MsgAllReadedCallback.onSuccess.
        mPresenter.setAllReadedByServiceTypeOprateTypes(8, new MsgAllReadedCallback());
    }

    private class MsgAllReadedCallback implements IMsgOptCallback {
        @Override
        public void onSuccess() {
            // Runs only after the server confirms, so on failure the rows keep their unread state
            // and the button stays enabled.
            mAdapter.setAllReaded();
            mTitleBarSendView.setEnabled(false);
            SingletonToastUtils.showToast(R.string.toast_push_msg_all_readed_success);
        }

        @Override
        public void onFailed() {
            SingletonToastUtils.showToast(R.string.toast_push_msg_all_readed_failure);
        }
    }

    /**
     * Both ids are captured so the delete request and the later removal from the adapter target
     * the same row.
     */
    private void showConfirmDialog(final String itemId, final String operatorId) {
        final MaterialDialog dialog = new MaterialDialog(this);
        dialog.setMessage(getString(R.string.dialog_delete_confirm))
                .setPositiveButton(getString(R.string.btn_ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        // The dialog is closed first, so it does not stay open while the delete
                        // request runs.
                        mPresenter.delMsgItemByItemIdOperatorId(itemId, operatorId, 8, new MsgOptCallback(itemId, operatorId));
                    }
                })
                .setNegativeButton(getString(R.string.btn_cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Carries the ids of the row being deleted, because the callback runs after the dialog's
     * locals are gone.
     */
    class MsgOptCallback implements IMsgOptCallback {
        private String itemId;
        private String operatorId;

        public MsgOptCallback(String itemId, String operatorId) {
            this.itemId = itemId;
            this.operatorId = operatorId;
        }

        @Override
        public void onSuccess() {
            mAdapter.removeItemById(itemId, operatorId);
            // Removing the last row leaves nothing to mark read, so the button is disabled and the
            // empty state is shown.
            if (mAdapter.getItemCount() == 0) {
                mTitleBarSendView.setEnabled(false);
                mEmptyLayout.showEmpty();
            }
        }

        @Override
        public void onFailed() {
            SingletonToastUtils.showToast(R.string.toast_delete_failure);
        }
    }

    private class CenterMsgCallback implements ICenterMsgCallback {

        @Override
        public void onSuccess(List<PushMsgModel> unReadDatas) {
            // A null list and an empty list are treated alike and go to the empty branch.
            if (unReadDatas != null && unReadDatas.size() > 0) {
                //再执行未读消息是否需要高亮显示发送按钮
                boolean have_unread_msg = false;
                // The scan stops at the first unread message; for is_readed values 1, 0, 1 it
                // stops at the second and enables the button.
                for (PushMsgModel msg : unReadDatas) {
                    if (msg.getIs_readed() == 0) {
                        have_unread_msg = true;
                        break;
                    }
                }

                // The content state is shown before the data is swapped in, replacing any earlier
                // rows or empty state.
                mEmptyLayout.showContent();
                mAdapter.swapData(unReadDatas);

                if (have_unread_msg) {
                    mTitleBarSendView.setEnabled(true);
                } else {
                    mTitleBarSendView.setEnabled(false);
                }
            } else {
                //没有数据直接显示空信息
                mTitleBarSendView.setEnabled(false);
                mEmptyLayout.showEmpty();
            }
        }

        @Override
        public void onFailed(Throwable e) {
            // A failed load shows the same empty state as no data, and the button keeps whatever
            // state it had before.
            mEmptyLayout.showEmpty();
        }

        @Override
        public void onEmpty() {
            // Unlike the empty-list branch above, this path does not touch the button.
            mEmptyLayout.showEmpty();
        }
    }


}
