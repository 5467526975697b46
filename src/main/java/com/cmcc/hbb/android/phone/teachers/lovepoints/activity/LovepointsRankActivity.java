/*
 * Shows a ranked list of scores in a pull-to-refresh RecyclerView, with an EmptyLayout covering
 * the loading, empty and error states. The base activity's hooks drive setup: initViews builds the
 * adapter and EmptyLayout, bindData shows loading and asks the presenter for ranks, and
 * registerListener wires back, refresh and retry. initViews must run before the other two because
 * both use mEmptyLayout. Every fetch reports through a new GetRankCallBack. The callback either
 * fills the adapter or switches the EmptyLayout state, and in both cases it stops the refresh
 * spinner.
 */
package com.cmcc.hbb.android.phone.teachers.lovepoints.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.teachers.lovepoints.R2;
import com.cmcc.hbb.android.phone.teachers.lovepoints.adapter.LovePointsRankAdapter;
import com.cmcc.hbb.android.phone.teachers.lovepoints.base.activity.BaseLovePointActivity;
import com.cmcc.hbb.android.phone.teachers.lovepoints.presenter.LovePointsPresenter;
import com.cmcc.hbb.android.phone.teachers.lovepoints.utils.DataExceptionUtils;
import com.cmcc.hbb.android.phone.teachers.lovepoints.viewinterface.IGetRankScoreView;
import com.cmcc.hbb.android.phone.teachers.lovepointsdata.responseentity.RankScoreEntity;
import com.hx.hbb.phone.widget.BaseTitleBar;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.List;

public class LovepointsRankActivity extends BaseLovePointActivity {
    @BindView(R2.id.titleBar)
    BaseTitleBar titleBar;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private LovePointsRankAdapter mAdapter;
    private EmptyLayout mEmptyLayout;
    private LovePointsPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int onLayoutInflater() {
        return com.cmcc.hbb.android.phone.teachers.lovepoints.R.layout.lovepoints_activity_rank;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this,
                com.cmcc.hbb.android.phone.teachers.lovepoints.R.color.primaryRed));
        titleBar.setTitle(getString(com.cmcc.hbb.android.phone.teachers.lovepoints.R.string.title_right_jifen_paihang1));
        mAdapter = new LovePointsRankAdapter(this);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The EmptyLayout wraps swipeRefreshLayout, so its loading, empty and error views take the
        // place of the list area.
        mEmptyLayout = new EmptyLayout(this, swipeRefreshLayout);
        mEmptyLayout.setShowLoadingButton(true);
        mEmptyLayout.setShowEmptyButton(true);
        mEmptyLayout.setShowErrorButton(true);
    }

    @Override
    protected void bindData() {
        mEmptyLayout.showLoading();
        // bindUntilEvent(DESTROY) ties the presenter's requests to the activity lifecycle, so
        // results stop arriving once the activity is destroyed. The presenter exists only after
        // this runs, and the refresh and retry handlers rely on it.
        mPresenter = new LovePointsPresenter(LovepointsRankActivity.this.bindUntilEvent(ActivityEvent.DESTROY));
        mPresenter.getRanks(new GetRankCallBack());
    }

    @Override
    protected void registerListener() {
        titleBar.setOnItemClickListener(new BaseTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(BaseTitleBar bar, int id) {
                // Only the left item is handled, and it closes the screen; taps on other title bar
                // items are ignored.
                if (id == com.cmcc.hbb.android.phone.teachers.lovepoints.R.id.left_layout) {
                    finish();
                }
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new LovePointsRefresh());
        // The empty and error retry buttons behave the same way: they show the loading state and
        // then fetch the ranks again.
        mEmptyLayout.setEmptyButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEmptyLayout.showLoading();
                mPresenter.getRanks(new GetRankCallBack());
            }
        });
        mEmptyLayout.setErrorButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEmptyLayout.showLoading();
                mPresenter.getRanks(new GetRankCallBack());
            }
        });
    }

    /**
     * A pull-to-refresh fetch does not show the loading overlay, because the spinner already shows
     * progress. The callback turns the spinner off on both success and failure.
     */
    class LovePointsRefresh implements SwipeRefreshLayout.OnRefreshListener {
        @Override
        public void onRefresh() {
            mPresenter.getRanks(new GetRankCallBack());
        }
    }

    /**
     * Maps each fetch result onto the screen state. A non-empty list shows the content, an empty
     * list shows the empty state with its retry button, and an error shows the error state with a
     * chosen message.
     */
    class GetRankCallBack implements IGetRankScoreView {
        @Override
        public void onSuccess(List<RankScoreEntity> result) {
            // A list of size 0 goes to the empty state rather than showing an empty RecyclerView.
            if (result.size() > 0) {
                mEmptyLayout.showContent();
                mAdapter.swrapBody(result);
            } else {
                mEmptyLayout.showEmpty();
            }
            swipeRefreshLayout.setRefreshing(false);
        }

        @Override
        public void onFailed(Throwable error) {
            // When showException returns true, the network message is used; otherwise the generic
            // load-error message is used. The message is set before showError so the error view
            // shows the right text.
            if (DataExceptionUtils.showException(error)) {
                mEmptyLayout.setErrorMessage(getString(com.cmcc.hbb.android.phone.teachers.lovepoints.R.string.msg_net_exception));
            } else {
                mEmptyLayout.setErrorMessage(getString(com.cmcc.hbb.android.phone.teachers.lovepoints.R.string.msg_load_data_error));
            }
            mEmptyLayout.showError();
            // The spinner is stopped here as well, so a failed pull-to-refresh does not keep
            // spinning.
            swipeRefreshLayout.setRefreshing(false);
        }
    }
}
