/*
 * Lists pending class-moment uploads passed in as JSON, follows their progress through EventBus
 * events, and lets the user delete one item or resend all failed ones. Data comes from the intent
 * extra through initParams into mDatas. bindData then hands it to the adapter, and from there the
 * adapter's list is what the screen works from. bindData needs mDatas from initParams and the
 * adapter and title-bar view from initViews, so those must run first. Deletes and resends go
 * through ClassGroupPresenter with an OptGroupCallback that removes the row on success.
 */
package com.cmcc.hbb.android.phone.teachers.classmoment.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.base.activity.BaseTeacherActivity;
import com.cmcc.hbb.android.phone.teachers.base.utils.DataExceptionUtils;
import com.cmcc.hbb.android.phone.teachers.classmoment.adapter.UploadListAdapter;
import com.cmcc.hbb.android.phone.teachers.classmoment.presenter.ClassGroupPresenter;
import com.cmcc.hbb.android.phone.teachers.classmoment.view.IClassGroupOptView;
import com.google.gson.reflect.TypeToken;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.telvavex.hbb.android.common.reactivenetwork.ConnectivityStatus;
import com.telvavex.hbb.android.common.utils.NetworkUtils;
import com.telvavex.hbb.android.common.utils.RecycleViewDivider;
import com.cmcc.hbb.android.phone.teachers.base.utils.SingletonToastUtils;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.telvavex.hbb.data.classmoment.event.UploadProgressEvent;
import com.telvavex.hbb.data.main.responseentity.ClassGroupEntity;
import com.telvavex.hbb.domain.classmoment.models.PushMessageCollection;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UploadMangerActivity extends BaseTeacherActivity {

    /**
     * Intent extra key for the JSON array of UploadProgressEvent objects that initParams parses.
     */
    private static final String PARAM_UPLOAD_PROGRESS_EVENT_LIST_JSON = "param_upload_progress_event_list_json";

    @BindView(R.id.llContainer)
    LinearLayout llContainer;
    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private EmptyLayout mEmptyLayout;
    private LinearLayoutManager mLinearLayoutManager;
    private UploadListAdapter mAdapter;
    ClassGroupPresenter mPresenter;

    /**
     * The resend-all item on the title bar. It is package-private so the dialog listeners in this
     * package can re-enable it.
     */
    View mTitleBarRightView;
    /**
     * The upload rows. changeRightTitleBarStatus replaces this with the adapter's list, so after
     * bindData it follows the adapter and not the parsed intent data.
     */
    private List<UploadProgressEvent> mDatas;

    public static void showActivity(Context context, String jsonDatas) {
        context.startActivity(getIntent(context, jsonDatas));
    }

    /**
     * Builds the launch intent. jsonDatas must be a JSON list of UploadProgressEvent so that
     * initParams can parse it back.
     */
    public static Intent getIntent(Context context, String jsonDatas) {
        Intent intent = new Intent(context, UploadMangerActivity.class);
        intent.putExtra(PARAM_UPLOAD_PROGRESS_EVENT_LIST_JSON, jsonDatas);
        return intent;
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_upload_manger;
    }

    @Override
    protected void initParams() {
        // The parsed result goes to the adapter in bindData without any check.
        String uploadProgressListJson = getIntent().getStringExtra(PARAM_UPLOAD_PROGRESS_EVENT_LIST_JSON);
        mDatas = JsonParser.parse(uploadProgressListJson, new TypeToken<List<UploadProgressEvent>>() {
        }.getType());
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        titleBar.addRightItem(R.string.action_titlebar_reupload_all, R.color.sel_titlebar_right_text_color);
        // The item is found by id after addRightItem creates it. It starts disabled until a failed
        // upload is found.
        mTitleBarRightView = titleBar.findViewById(R.id.right_text);
        mTitleBarRightView.setEnabled(false);
        // The empty view wraps the RecyclerView and shows the no-data message with no retry
        // buttons once the last row is removed.
        mEmptyLayout = new EmptyLayout(this, recyclerView);
        mEmptyLayout.setShowErrorButton(false);
        mEmptyLayout.setShowEmptyButton(false);
        mEmptyLayout.setEmptyMessage(getString(R.string.empty_moment_upload_no_data));

        mLinearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        RecycleViewDivider divider = new RecycleViewDivider(this, 10.0F);
        recyclerView.addItemDecoration(divider);
        mAdapter = new UploadListAdapter(this);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void registerListener() {
        // The subscription is matched by the unregister in onDestroy. Both handlers touch views
        // and the adapter, so events must not reach the activity after it is destroyed.
        EventBus.getDefault().register(this);
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar titleBar, int id) {
                if (id == R.id.left_layout) {
                    finish();
                } else if (id == R.id.right_text) {
                    sendAll();
                }
            }
        });
        mAdapter.setOnItemOptListener(new UploadListAdapter.OnItemOptListener() {
            @Override
            public void onOpt(ClassGroupEntity entity, int optType, int position) {
                // Adapter action codes: 1 opens the delete confirmation. 3 scrolls one row past
                // the given position, so position 4 scrolls to 5.
                if (optType == 1) {
                    showDeleteDialog(entity);
                } else if (optType == 3) {
                    recyclerView.scrollToPosition(position + 1);
                }
            }
        });
    }

    @Override
    protected void bindData() {
        // The presenter gets a lifecycle transformer that ends at the DESTROY event.
        mPresenter = new ClassGroupPresenter(bindUntilEvent(ActivityEvent.DESTROY));
        mAdapter.swapData(mDatas);
        // This runs after swapData so the scan reads the adapter's freshly set list.
        changeRightTitleBarStatus();
        if (mAdapter.getItemCount() == 0)
            mEmptyLayout.showEmpty();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * The item is disabled first and enabled only if some row has status 5. For statuses [3, 5, 4]
     * it is enabled at the second row and the scan stops there.
     */
    private void changeRightTitleBarStatus() {
        mTitleBarRightView.setEnabled(false);
        mDatas = mAdapter.getDatas();
        for (UploadProgressEvent uploadProgressEvent : mDatas) {
            // 5: upload failed
            if (uploadProgressEvent.uploadStatus == 5) {
                mTitleBarRightView.setEnabled(true);
                break;
            }
        }
    }

    private void sendAll() {
        // The item is disabled before the network check so a second tap cannot start another
        // resend. The no-network path and the dialog's cancel button re-enable it.
        mTitleBarRightView.setEnabled(false);
        List<ClassGroupEntity> allPreResendDatas = mAdapter.getAllPreResendDatas();
        showNetworkDialog(allPreResendDatas);
    }

    /**
     * For each entity, the row's delete button is hidden and the presenter is asked to resend by
     * native id. Rows are removed only on success, and an empty list does nothing.
     */
    final void sendAll(List<ClassGroupEntity> resendDatas) {
        for (ClassGroupEntity entity : resendDatas) {
            mAdapter.hideItemDeleteBtn(entity);
            mPresenter.resendMomemt(entity.getNative_id(), new OptGroupCallback(OptGroupCallback.TYPE_RESEND, entity));
        }
    }

    private void showNetworkDialog(final List<ClassGroupEntity> resendDatas) {
        // With no network it shows a toast and re-enables the item. On mobile data it asks first
        // through a dialog. On any other connection it resends at once.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            SingletonToastUtils.showToast(R.string.msg_net_exception);
            mTitleBarRightView.setEnabled(true);
            return;
        }
        if (NetworkUtils.isMobile(this)) {
            final MaterialDialog materialDlg = new MaterialDialog(this);
            materialDlg.setMessage(R.string.dialog_upload_network_tips)
                    .setPositiveButton(R.string.action_upload_continue, new ResendAllClickListener(this, materialDlg, resendDatas))
                    .setNegativeButton(R.string.action_upload_cancel, new CancelClickListener(this, materialDlg))
                    .show();
        } else {
            sendAll(resendDatas);
        }
    }

    /**
     * 删除未发送的数据
     */
    private void showDeleteDialog(final ClassGroupEntity entity) {
        // Tapping outside the dialog or pressing cancel only dismisses it. Confirming runs
        // DeleteClickListener.
        final MaterialDialog materialDlg = new MaterialDialog(this);
        materialDlg.setMessage(R.string.dialog_delete_moment_unsenddata);
        materialDlg.setCanceledOnTouchOutside(true);
        materialDlg.setPositiveButton(R.string.btn_ok,
                new DeleteClickListener(this, materialDlg, entity));
        materialDlg.setNegativeButton(R.string.btn_cancel,
                new DismissClickListener(this, materialDlg));
        materialDlg.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void onPublishMoment(UploadProgressEvent progressMapEvent) {
        // 4: upload finished, 5: upload failed
        if (progressMapEvent.uploadStatus == 4) {
            // Status 4 means finished. The row is removed by its database id, and the success
            // toast is shown only for first-time publishes, not resends.
            if (!progressMapEvent.isResend)
                SingletonToastUtils.showLongToast(R.string.toast_publish_success);
            mAdapter.removeByTag(progressMapEvent.processingDBId);
            if (mAdapter.getItemCount() == 0)
                mEmptyLayout.showEmpty();
        } else {
            // Any status other than 4 updates the row's progress tips. Status 5 also re-enables
            // resend-all.
            if (progressMapEvent.uploadStatus == 5) {
                mTitleBarRightView.setEnabled(true);
            }
            mAdapter.changeUploadTips(progressMapEvent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void onNetworkChanged(ConnectivityStatus status) {
        // Connecting to Wi-Fi only disables the resend-all item, and other connectivity statuses
        // leave it unchanged.
        if (status == ConnectivityStatus.WIFI_CONNECTED)
            mTitleBarRightView.setEnabled(false);
    }

    /**
     * A presenter callback tied to one entity and one operation. On success, delete and resend
     * both remove the row by native id and show the empty view if it was the last row.
     */
    class OptGroupCallback implements IClassGroupOptView {
        private static final int TYPE_DELETE = 1;
        private static final int TYPE_RESEND = 2;

        private int optType;
        private ClassGroupEntity entity;

        public OptGroupCallback(int optType, ClassGroupEntity entity) {
            this.optType = optType;
            this.entity = entity;
        }

        @Override
        public void unreadMessageDataSucess(PushMessageCollection pushMessageCollection) {

        }

        @Override
        public void onSuccess() {
            long nativeId = entity.getNative_id();
            if (optType == TYPE_DELETE) {
                mAdapter.removeByTag(nativeId);
                if (mAdapter.getItemCount() == 0)
                    mEmptyLayout.showEmpty();
            } else if (optType == TYPE_RESEND) {
                mAdapter.removeByTag(nativeId);
                if (mAdapter.getItemCount() == 0)
                    mEmptyLayout.showEmpty();
            }
        }

        @Override
        public void onFail(Throwable e) {
            // On failure the row stays in the list, and only the error is reported.
            DataExceptionUtils.showException(e);
        }
    }

    /**
     * The delete dialog's cancel button. It only dismisses the dialog, leaving the row and the
     * title bar as they were.
     */
    static class DismissClickListener implements android.view.View.OnClickListener {

        final UploadMangerActivity activity;
        final MaterialDialog dialog;

        DismissClickListener(UploadMangerActivity activity, MaterialDialog dialog) {
            this.activity = activity;
            this.dialog = dialog;
        }

        @Override
        public void onClick(View view) {
            dialog.dismiss();
        }
    }
}
