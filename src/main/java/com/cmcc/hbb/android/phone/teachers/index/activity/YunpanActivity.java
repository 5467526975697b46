/*
 * Shows the list of yunpan folders with pull-to-refresh and an EmptyLayout that switches between
 * loading, content, empty and error states. initViews builds the adapter and EmptyLayout, bindData
 * creates the presenter and starts the first load, and registerListener wires the title bar,
 * pull-to-refresh, the retry buttons and item taps. Every load, whether first, pulled or retried,
 * passes a fresh RefreshCallback to YunpanPresenter.getYunpanFolder. That callback updates the
 * adapter, the EmptyLayout and the refresh spinner.
 */
package com.cmcc.hbb.android.phone.teachers.index.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.common_data.exception.EmptyException;
import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.base.activity.BaseTeacherActivity;
import com.cmcc.hbb.android.phone.teachers.base.utils.DataExceptionUtils;
import com.cmcc.hbb.android.phone.teachers.index.IYunpanFolderView;
import com.cmcc.hbb.android.phone.teachers.index.adapter.YunpanAdapter;
import com.cmcc.hbb.android.phone.teachers.index.presenter.YunpanPresenter;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.telvavex.hbb.android.common.widget.LinearSpacingItemDecoration;
import com.telvavex.hbb.data.yunpan.responseentity.YunPanFolderEntity;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.List;

public class YunpanActivity extends BaseTeacherActivity {

    @BindView(R.id.titleBar)ColorTitleBar titleBar;
    @BindView(R.id.swipeRefreshLayout)SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    /**
     * Not bound by view injection; created in initViews and read directly by the two retry
     * listeners.
     */
    EmptyLayout mEmptyLayout;

    private YunpanAdapter mAdapter;

    private YunpanPresenter mPresenter;

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_yunpan;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.progress_color));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new YunpanAdapter(this);
        recyclerView.setAdapter(mAdapter);
        recyclerView.addItemDecoration(new LinearSpacingItemDecoration(this,
                R.drawable.item_divider));

        // The EmptyLayout is built around the SwipeRefreshLayout, so its state views take the
        // place of the list area.
        mEmptyLayout = new EmptyLayout(this, swipeRefreshLayout);
        mEmptyLayout.setEmptyImgResId(R.mipmap.ic_yunpan_empty);
        mEmptyLayout.setEmptyMessage(getString(R.string.msg_folder_empty));
    }

    @Override
    protected void bindData() {
        mEmptyLayout.showLoading();
        // The transformer from bindUntilEvent(DESTROY) lets the presenter end its subscriptions
        // when the activity is destroyed, so callbacks stop touching views after that.
        mPresenter = new YunpanPresenter(bindUntilEvent(ActivityEvent.DESTROY));
        mPresenter.getYunpanFolder(new RefreshCallback());
    }

    @Override
    protected void registerListener() {
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar titleBar, int item) {
                // Only the left item reacts; taps on any other title-bar item are ignored.
                if (item == R.id.left_layout) {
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

        mEmptyLayout.setErrorButtonClickListener(new ErrorRetryListener(this));

        mEmptyLayout.setEmptyButtonClickListener(new EmptyRetryListener(this));
        mAdapter.setOnItemOptListener(new YunpanAdapter.OnItemOptListener() {
            @Override
            public void OnItemLick(int position, YunPanFolderEntity entity) {
                YunpanDetailsActivity.showActivity(YunpanActivity.this,entity);
            }
        });
    }

    /**
     * Called by pull-to-refresh and by both retry listeners; it needs the presenter that bindData
     * creates.
     */
    final void refreshData() {
        mPresenter.getYunpanFolder(new RefreshCallback());
    }

    /**
     * A new instance per request. Every branch clears the swipe spinner, so it stops whichever way
     * the request ends.
     */
    public class RefreshCallback implements IYunpanFolderView {

        @Override
        public void onSuccess(List<YunPanFolderEntity> entityList) {
            mAdapter.swapData(entityList);
            mEmptyLayout.showContent();
            swipeRefreshLayout.setRefreshing(false);
        }

        @Override
        public void onFailed(Throwable throwable) {
            // An EmptyException is treated as "no folders" and shows the empty page instead of an
            // error.
            if (throwable instanceof EmptyException) {
                mEmptyLayout.showEmpty();
                swipeRefreshLayout.setRefreshing(false);
            } else {
                // showException reports the error to the user and returns whether it counts as a
                // network error, which picks the error-page message below.
                boolean isNetError = DataExceptionUtils.showException(throwable);

                // The error page replaces the list only when nothing is loaded. With 5 folders
                // already shown, a failed refresh keeps those 5 on screen and just stops the
                // spinner.
                if (mAdapter.getItemCount() == 0) {
                    if (isNetError) {
                        mEmptyLayout.setErrorMessage(getString(R.string.msg_net_exception));
                    } else {
                        mEmptyLayout.setErrorMessage(getString(R.string.msg_load_data_error));
                    }
                    mEmptyLayout.showError();
                }
                swipeRefreshLayout.setRefreshing(false);
            }
        }

        @Override
        public void onEmpty() {
            mEmptyLayout.showEmpty();
            swipeRefreshLayout.setRefreshing(false);
        }
    }


}
