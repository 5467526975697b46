/*
 * Shows the user's shell total and a paged list of shell records, newest first. IntegralPresenter
 * is created in bindData with a transformer that ends its requests when the activity is destroyed.
 * Pull-to-refresh, the retry buttons and the first load go through refreshData and
 * RefreshCallback; scrolling to the end goes through loadMoreData and LoadMoreCallback, and both
 * callbacks write into the same ShellDetailAdapter. The adapter's row count decides whether the
 * empty or error page appears, so a later empty or failed refresh never hides rows already listed.
 * The total starts from the intent extra and is replaced when the task data arrives.
 */
package com.cmcc.hbb.android.phone.integral.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.data.integral.common.responseentity.IntegralDetailEntity;
import com.cmcc.hbb.android.phone.data.integral.common.responseentity.IntegralTaskEntity;
import com.cmcc.hbb.android.phone.integral.R;
import com.cmcc.hbb.android.phone.integral.R2;
import com.cmcc.hbb.android.phone.integral.common.adapter.ShellDetailAdapter;
import com.cmcc.hbb.android.phone.integral.common.presenter.IntegralPresenter;
import com.cmcc.hbb.android.phone.integral.common.viewinterface.IIntegralDetailCallback;
import com.cmcc.hbb.android.phone.integral.common.viewinterface.IIntegralTasksCallback;
import com.cmcc.hbb.android.phone.teachers.base.utils.DataExceptionUtils;
import com.hx.hbb.phone.hbbcommonlibrary.base.activity.BaseHbbActivity;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.telvavex.hbb.android.common.utils.RecycleViewDivider;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.trello.rxlifecycle.android.ActivityEvent;

import in.srain.cube.ultra.loadmore.recylerview.LoadMoreContainerRecyler;
import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerContainer;
import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerHandler;

import java.util.List;

/**
 * desc  : 贝壳明细
 * Newest changes first. Pull to refresh fetches what is newer than the first row and puts it on
 * top; scrolling to the end fetches what is older than the last row.
 */
public class ShellDetailActivity extends BaseHbbActivity {

    private static final String PARAM_SHELL_TOTAL = "param_shell_total";

    /**
     * A load-more page with fewer than this many records is taken as the last page.
     */
    private static final int PAGE_SIZE = 10;

    @BindView(R2.id.titleBar)
    ColorTitleBar titleBar;
    @BindView(R2.id.tvShellTotal)
    TextView tvShellTotal;
    @BindView(R2.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R2.id.loadMoreRecylerContainer)
    LoadMoreRecylerContainer loadMoreRecylerContainer;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Text in tvShellTotal: the intent extra until a task load succeeds, then that load's shell
     * count.
     */
    private String mShellTotal;
    private ShellDetailAdapter mAdapter;
    /**
     * Covers swipeRefreshLayout with the loading, empty or error page; showContent brings the list
     * back.
     */
    private EmptyLayout mEmptyLayout;
    /**
     * Created in bindData; refreshData and loadMoreData, and every listener that calls them,
     * depend on it.
     */
    private IntegralPresenter mPresenter;

    /**
     * @param shellTotal 贝壳总数；调用方不知道时传 "0"，页面会从任务数据里取最新的总数
     */
    public static void showActivity(Context context, String shellTotal) {
        Intent intent = new Intent(context, ShellDetailActivity.class);
        intent.putExtra(PARAM_SHELL_TOTAL, shellTotal);
        context.startActivity(intent);
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.integral_activity_shell_detail;
    }

    @Override
    protected void initParams() {
        super.initParams();
        // Null if the activity is started without this extra, for example other than through
        // showActivity.
        mShellTotal = getIntent().getStringExtra(PARAM_SHELL_TOTAL);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        tvShellTotal.setText(mShellTotal);
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.progress_color));

        mAdapter = new ShellDetailAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new RecycleViewDivider(this));
        recyclerView.setAdapter(mAdapter);

        mEmptyLayout = new EmptyLayout(this, swipeRefreshLayout);
    }

    @Override
    protected void registerListener() {
        super.registerListener();
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar colorTitleBar, int id) {
                // Only the left item closes the page; clicks on the other title bar items do
                // nothing here.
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

        loadMoreRecylerContainer.setLoadMoreHandler(new LoadMoreRecylerHandler() {
            @Override
            public void onLoadMore(LoadMoreContainerRecyler recyler) {
                loadMoreData();
            }
        });

        // The empty page and the error page share this listener: a retry shows loading again and
        // repeats the same refresh request.
        View.OnClickListener retryListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEmptyLayout.showLoading();
                refreshData();
            }
        };
        mEmptyLayout.setEmptyButtonClickListener(retryListener);
        mEmptyLayout.setErrorButtonClickListener(retryListener);
    }

    @Override
    protected void bindData() {
        super.bindData();
        // bindUntilEvent(DESTROY) ends every request when the activity is destroyed, so late
        // results do not reach the views.
        mPresenter = new IntegralPresenter(bindUntilEvent(ActivityEvent.DESTROY));
        mEmptyLayout.showLoading();
        // The loading page stays until RefreshCallback shows content, empty or error; the total is
        // a separate request and does not change that page.
        refreshData();
        refreshShellTotal();
    }

    private void refreshData() {
        // A refresh asks only for records newer than the adapter's max position, with the lower
        // bound left at "0"; results go on top.
        mPresenter.getIntegralDetails(mAdapter.getMaxpos(), "0", new RefreshCallback());
    }

    private void loadMoreData() {
        // Load-more is the mirror request: upper bound "0", lower bound from the adapter's min
        // position; results go to the tail.
        mPresenter.getIntegralDetails("0", mAdapter.getMinpos(), new LoadMoreCallback());
    }

    /**
     * The total comes with the task data; only a success changes the number shown.
     */
    private void refreshShellTotal() {
        mPresenter.getIntegralTasksLN(new IIntegralTasksCallback() {
            @Override
            public void onSuccess(int shell, int ranking, int unFinishTaskCount, List<IntegralTaskEntity> tasks) {
                // Through getIntegralTasksLN this can run twice, first with the cached total and
                // then with the network total, and the later call wins.
                mShellTotal = String.valueOf(shell);
                tvShellTotal.setText(mShellTotal);
            }

            @Override
            public void onEmpty() {
            }

            @Override
            public void onFailed(Throwable throwable) {
            }
        });
    }

    private class RefreshCallback implements IIntegralDetailCallback {

        @Override
        public void onSuccess(List<IntegralDetailEntity> details) {
            // Each refresh outcome first stops the spinner, which a pull leaves running.
            swipeRefreshLayout.setRefreshing(false);
            // Read before addAllInHead, because after adding rows the count is no longer zero.
            // Example: empty list and 10 records means older pages are expected; 7 records means
            // the list is complete.
            boolean isFirstPage = mAdapter.getCount() == 0;
            mAdapter.addAllInHead(details);
            // Only the first page decides whether older records may follow.
            if (isFirstPage) {
                loadMoreRecylerContainer.loadMoreFinish(false, details.size() >= PAGE_SIZE);
            }
            // Also removes the loading page or an earlier empty or error page once rows exist.
            mEmptyLayout.showContent();
        }

        @Override
        public void onEmpty() {
            swipeRefreshLayout.setRefreshing(false);
            // Nothing newer: rows already listed stay on screen.
            if (mAdapter.getCount() == 0) {
                mEmptyLayout.showEmpty();
            }
        }

        @Override
        public void onFailed(Throwable throwable) {
            swipeRefreshLayout.setRefreshing(false);
            // The return value picks the message: true gives the network text, false the generic
            // load error.
            boolean isNetException = DataExceptionUtils.showException(throwable);
            // If rows are already on screen, the list stays as it is and no error page covers it.
            if (mAdapter.getCount() == 0) {
                mEmptyLayout.setErrorMessage(getString(isNetException ? R.string.msg_net_exception : R.string.msg_load_data_error));
                mEmptyLayout.showError();
            }
        }
    }

    private class LoadMoreCallback implements IIntegralDetailCallback {

        @Override
        public void onSuccess(List<IntegralDetailEntity> details) {
            // Older records are appended below. A page of 10 or more keeps load-more on; 4
            // records, for example, ends it.
            mAdapter.addAll(details);
            loadMoreRecylerContainer.loadMoreFinish(false, details.size() >= PAGE_SIZE);
        }

        @Override
        public void onEmpty() {
            loadMoreRecylerContainer.loadMoreFinish(false, false);
        }

        @Override
        public void onFailed(Throwable throwable) {
            DataExceptionUtils.showException(throwable);
            // Puts the load-more footer into its error state; the rows stay.
            loadMoreRecylerContainer.loadMoreError(0, "");
        }
    }
}
