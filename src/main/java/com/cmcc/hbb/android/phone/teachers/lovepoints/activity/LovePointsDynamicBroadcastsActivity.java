/*
 * Shows a pull-to-refresh list of love-points dynamic broadcasts and opens a tapped item as a web
 * page. initViews builds the adapter and the EmptyLayout that wraps the refresh layout.
 * registerListener then attaches handlers to both, so it depends on initViews having run first.
 * bindData creates the presenter and starts the first load. Every later load (swipe, error button,
 * empty button) goes through refreshData. GetDynamicBroadcastsBack turns the result into list
 * content, the empty view or the error view, and it always stops the refresh spinner.
 */
package com.cmcc.hbb.android.phone.teachers.lovepoints.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.common_data.constant.UrlConstants;
import com.cmcc.hbb.android.phone.teachers.lovepoints.R;
import com.cmcc.hbb.android.phone.teachers.lovepoints.R2;
import com.cmcc.hbb.android.phone.teachers.lovepoints.adapter.LovePointsDynamicBroadcastsAdapter;
import com.cmcc.hbb.android.phone.teachers.lovepoints.base.activity.BaseLovePointActivity;
import com.cmcc.hbb.android.phone.teachers.lovepoints.presenter.LovePointsPresenter;
import com.cmcc.hbb.android.phone.teachers.lovepoints.utils.DataExceptionUtils;
import com.cmcc.hbb.android.phone.teachers.lovepoints.viewinterface.IGetDynamicBroadcastsView;
import com.cmcc.hbb.android.phone.teachers.lovepointsdata.responseentity.LovepointsDynamicBroadcastsEntity;
import com.hx.hbb.phone.widget.BaseTitleBar;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.List;

public class LovePointsDynamicBroadcastsActivity extends BaseLovePointActivity {
    @BindView(R2.id.titleBar)
    BaseTitleBar titleBar;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private LovePointsDynamicBroadcastsAdapter mAdapter;
    private EmptyLayout mEmptyLayout;

    /**
     * Created in bindData; refreshData dereferences it, so no load may start before bindData has
     * run.
     */
    private LovePointsPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_dynamic_broadcasts;
    }


    @Override
    protected void initViews(Bundle savedInstanceState) {
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.primaryRed));
        titleBar.setTitle(getString(R.string.title_dynamicbroadcasts));

        mAdapter = new LovePointsDynamicBroadcastsAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(mAdapter);

        // Built around swipeRefreshLayout; every state switch in this class (showLoading,
        // showEmpty, showError, showContent) goes through this one object. The buttons enabled
        // next are what the retry listeners in registerListener attach to.
        mEmptyLayout = new EmptyLayout(this, swipeRefreshLayout);

        mEmptyLayout.setShowLoadingButton(true);
        mEmptyLayout.setShowEmptyButton(true);
        mEmptyLayout.setShowErrorButton(true);
    }

    @Override
    protected void registerListener() {
        titleBar.setOnItemClickListener(new BaseTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(BaseTitleBar bar, int flag) {
                if (flag == R.id.left_layout) {
                    finish();
                }
            }
        });
        mAdapter.setmOnItemClickListener(new LovePointsDynamicBroadcastsAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, LovepointsDynamicBroadcastsEntity entity) {
                // The detail page URL is built from the tapped entity's id, and this screen's own
                // title is reused for the web page.
                PureH5Activity.showActivity(LovePointsDynamicBroadcastsActivity.this, UrlConstants.getLovePointsUrl(entity.get_id()), getString(R.string.title_dynamicbroadcasts));
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        // The error and empty retries both switch to the loading state first and then fetch again,
        // the same sequence bindData uses for the first load.
        mEmptyLayout.setErrorButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEmptyLayout.showLoading();
                refreshData();
            }
        });
        mEmptyLayout.setEmptyButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEmptyLayout.showLoading();
                refreshData();
            }
        });
    }


    @Override
    protected void bindData() {
        //网络请求数据
        mPresenter = new LovePointsPresenter(bindUntilEvent(ActivityEvent.DESTROY));
        mEmptyLayout.showLoading();
        refreshData();
    }

    /**
     * Each call creates a fresh callback object; nothing tracks a request in flight, so
     * overlapping refreshes each deliver their own result.
     */
    private void refreshData() {
        //实际请求
        mPresenter.getDynamicBroadcasts(new GetDynamicBroadcastsBack());
    }

    /**
     * An inner, non-static class, so it can reach the activity's views, adapter and EmptyLayout
     * directly.
     */
    class GetDynamicBroadcastsBack implements IGetDynamicBroadcastsView {
        @Override
        public void onSuccess(List<LovepointsDynamicBroadcastsEntity> results) {
            swipeRefreshLayout.setRefreshing(false);
            // The empty view shows only when the list already holds nothing and the new result is
            // null or empty. Example: the adapter is empty and the first load returns 0 items, so
            // showEmpty runs. If the adapter held 5 items and a refresh returns 0, this branch is
            // skipped and the empty result goes to swapData.
            if (mAdapter.getItemCount() <= 0 && (results == null || results.size() <= 0)) {
                mEmptyLayout.showEmpty();
                return;
            }
            mAdapter.swapData(results);
            mEmptyLayout.showContent();
        }


        @Override
        public void onFailed(Throwable throwable) {
            swipeRefreshLayout.setRefreshing(false);
            // showException picks the message: true selects the network-error text, false the
            // generic load-error text. Either way the error state is shown afterwards.
            if (DataExceptionUtils.showException(throwable)) {
                mEmptyLayout.setErrorMessage(getString(R.string.msg_net_exception));
            } else {
                mEmptyLayout.setErrorMessage(getString(R.string.msg_load_data_error));
            }
            mEmptyLayout.showError();
        }
    }
}
