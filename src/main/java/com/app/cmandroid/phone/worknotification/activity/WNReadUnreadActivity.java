package com.app.cmandroid.phone.worknotification.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.app.cmandroid.phone.worknotification.R;
import com.app.cmandroid.phone.worknotification.R2;
import com.app.cmandroid.phone.worknotification.data.exception.NotifyFrequentlyException;
import com.app.cmandroid.phone.worknotification.data.greendaodb.WorkNotificationReadedModel;
import com.app.cmandroid.phone.worknotification.data.greendaodb.WorkNotificationUnreadModel;
import com.app.cmandroid.phone.worknotification.data.responseentity.WNWorkNotificationEntity;
import com.app.cmandroid.phone.worknotification.fragment.WNReadUnreadFragment;
import com.app.cmandroid.phone.worknotification.presenter.WNPresenter;
import com.app.cmandroid.phone.worknotification.viewinterface.IReplaceReadUnreadDataListener;
import com.app.cmandroid.phone.worknotification.viewinterface.IWorkNoticeDetailCallback;
import com.app.cmandroid.phone.worknotification.viewinterface.IWorkNotificationOptCallback;
import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.hx.hbb.phone.widget.TabLayoutView;
import com.telvavex.hbb.android.common.adapter.SimpleFragmentAdapter;
import com.cmcc.hbb.android.phone.teachers.base.utils.SingletonToastUtils;
import com.telvavex.hbb.android.common.widget.CustomViewPager;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * desc：未读已读列表页面
 */

public class WNReadUnreadActivity extends WNBaseActivity {

    private static final String PARAM_WN_ID = "param_wn_id";
    private static final String PARAM_TYPE = "param_type";

    @BindView(R2.id.titleBar)
    ColorTitleBar titleBar;
    @BindView(R2.id.tabLayoutView)
    TabLayoutView tabLayoutView;
    @BindView(R2.id.viewPager)
    CustomViewPager viewPager;
    @BindView(R2.id.llSendAgain)
    LinearLayout llSendAgain;
    @BindView(R2.id.tvSend)
    TextView tvSend;
    @BindView(R2.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private int mType;
    private String wn_id;
    private SimpleFragmentAdapter mFragmentAdapter;
    private List<Fragment> mFragments;
    private LoadingDialog mLoadingDialog;
    private WNPresenter mPresenter;
    private ArrayList<WorkNotificationUnreadModel> unreaders;
    private ArrayList<WorkNotificationReadedModel> readers;

    @Override
    protected int onLayoutInflater() {
        return R.layout.wn_activity_read_unread;
    }

    public static void showActivityForResult(Activity activity, int type, String wn_id, int requestCode) {
        Intent intent = new Intent(activity, WNReadUnreadActivity.class);
        intent.putExtra(PARAM_TYPE, type);
        intent.putExtra(PARAM_WN_ID, wn_id);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initParams() {
        super.initParams();
        mType = getIntent().getIntExtra(PARAM_TYPE, 1);
        wn_id = getIntent().getStringExtra(PARAM_WN_ID);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.progress_color));
        mFragments = new ArrayList<>();
        mFragments.add(WNReadUnreadFragment.newInstence(false));
        mFragments.add(WNReadUnreadFragment.newInstence(true));
        mFragmentAdapter = new SimpleFragmentAdapter<>(getSupportFragmentManager(), mFragments);
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        viewPager.setPagingEnabled(false);
        viewPager.setAdapter(mFragmentAdapter);
        mLoadingDialog = new LoadingDialog(this);
    }

    @Override
    protected void registerListener() {
        super.registerListener();
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar colorTitleBar, int id) {
                if (id == R.id.left_layout) {
                    finish();
                }
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });

        tabLayoutView.setOnTabChangedListener(new TabLayoutView.OnTabChangedListener() {
            @Override
            public void onChanged(int position) {
                viewPager.setCurrentItem(position, false);
            }
        });

        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadingDialog.show();
                mPresenter.notifyAgain(wn_id, new NotifyAgainCallBack());
            }
        });
    }

    @Override
    protected void bindData() {
        super.bindData();
        mLoadingDialog.show(R.string.msg_loading);
        mPresenter = new WNPresenter(bindUntilEvent(ActivityEvent.DESTROY));
        refreshData();
    }

    private void refreshData() {
        mPresenter.getWorkNoticeDetail(wn_id, new WorkNoticeDetailCallback());
    }

    private void resetData() {
        int unreadCount = unreaders != null ? unreaders.size() : 0;
        int readCount = readers != null ? readers.size() : 0;
        List<TabLayoutView.TabItem> tabItems = new ArrayList<>();
        tabItems.add(new TabLayoutView.TabItem(getString(R.string.wn_format_tab_notification_unread_count, unreadCount)));
        tabItems.add(new TabLayoutView.TabItem(getString(R.string.wn_format_tab_notification_readed_count, readCount)));
        tabLayoutView.setTabItems(tabItems);
        if (unreadCount > 0 && mType == 1) {
            llSendAgain.setVisibility(View.VISIBLE);
        } else {
            llSendAgain.setVisibility(View.GONE);
        }
    }

    private void showTipDialogOnDeleted() {
        final MaterialDialog dialog = new MaterialDialog(this);
        dialog.setMessage(getString(R.string.wn_toast_work_notice_deleted));
        dialog.setCanceledOnTouchOutside(true);
        dialog.setPositiveButton(R.string.wn_action_common_ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        dialog.show();
    }

    private class WorkNoticeDetailCallback implements IWorkNoticeDetailCallback {

        @Override
        public void onSuccess(WNWorkNotificationEntity entity) {
            mLoadingDialog.dismiss();
            swipeRefreshLayout.setRefreshing(false);

            IReplaceReadUnreadDataListener unreadDataListener = (IReplaceReadUnreadDataListener) mFragments.get(0);
            unreaders = (ArrayList<WorkNotificationUnreadModel>) entity.getUnreaders();
            if (unreaders != null && !unreaders.isEmpty()) {
                unreadDataListener.replaceData(JsonParser.toJson(unreaders));
            } else {
                unreadDataListener.replaceData("");
            }

            IReplaceReadUnreadDataListener readDataListener = (IReplaceReadUnreadDataListener) mFragments.get(1);
            readers = (ArrayList<WorkNotificationReadedModel>) entity.getReaders();
            if (readers != null && !readers.isEmpty()) {
                readDataListener.replaceData(JsonParser.toJson(readers));
            } else {
                readDataListener.replaceData("");
            }
            resetData();
        }

        @Override
        public void onEmpty() {
            mLoadingDialog.dismiss();
            swipeRefreshLayout.setRefreshing(false);
            setResult(RESULT_OK);
            showTipDialogOnDeleted();
        }

        @Override
        public void onFailed(Throwable ex) {
            mLoadingDialog.dismiss();
            swipeRefreshLayout.setRefreshing(false);
            DataExceptionUtils.showException(ex);
        }
    }

    public class NotifyAgainCallBack implements IWorkNotificationOptCallback {

        @Override
        public void onSuccess() {
            mLoadingDialog.dismiss();
            SingletonToastUtils.showLongToast(R.string.wn_toast_common_opt_success);
        }

        @Override
        public void onFailed(Throwable ex) {
            mLoadingDialog.dismiss();
            if (ex instanceof NotifyFrequentlyException) {
                SingletonToastUtils.showToast(R.string.wn_toast_notify_frequently);
            } else if (!DataExceptionUtils.showException(ex)) {
                SingletonToastUtils.showLongToast(R.string.wn_toast_common_opt_failed);
            }
        }
    }
}
