/*
 * Shows the teacher's shells, ranking and task list. initViews creates the adapter and
 * mEmptyLayout, and registerListener then wires listeners onto them, so it must run after
 * initViews. bindData creates mPresenter and starts the first load. Every refreshData relies on
 * mPresenter, so no refresh may run before bindData. Each load reports to IntegralTasksCallback,
 * which fills the header and the list and chooses between the content, empty and error states.
 */
package com.cmcc.hbb.android.phone.integral.common.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.cmcc.hbb.android.phone.data.integral.common.responseentity.IntegralTaskEntity;
import com.cmcc.hbb.android.phone.integral.R;
import com.cmcc.hbb.android.phone.integral.R2;
import com.cmcc.hbb.android.phone.integral.common.adapter.IntegralTaskAdapter;
import com.cmcc.hbb.android.phone.integral.common.presenter.IntegralPresenter;
import com.cmcc.hbb.android.phone.integral.common.viewinterface.IIntegralTasksCallback;
import com.cmcc.hbb.android.phone.principal.serviceprovider.provider.RoutePathProvider;
import com.cmcc.hbb.android.phone.teachers.base.utils.DataExceptionUtils;
import com.hx.hbb.phone.hbbcommonlibrary.base.activity.BaseHbbActivity;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.telvavex.hbb.android.common.utils.RecycleViewDivider;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * desc  : 贝壳任务
 * Lists the tasks by section with the teacher's shells and ranking. "去完成" asks the app's route
 * map provider for the page that does the task and opens it.
 */
@Route(path = "/integral/task")
public class IntegralTaskActivity extends BaseHbbActivity {

    /**
     * The app registers its RoutePathProvider under this path.
     */
    private static final String ROUTE_PATH_MAP_PROVIDER = "/route/path_map_provider";

    @BindView(R2.id.titleBar)
    ColorTitleBar titleBar;
    @BindView(R2.id.tvShell)
    TextView tvShell;
    @BindView(R2.id.tvRanking)
    TextView tvRanking;
    @BindView(R2.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * The adapter's item count decides, in every callback, whether the empty or error state is
     * shown.
     */
    private IntegralTaskAdapter mAdapter;
    private EmptyLayout mEmptyLayout;
    private IntegralPresenter mPresenter;

    public static void showActivity(Context context) {
        context.startActivity(new Intent(context, IntegralTaskActivity.class));
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.integral_activity_task;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.progress_color));

        mAdapter = new IntegralTaskAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new RecycleViewDivider(this));
        recyclerView.setAdapter(mAdapter);

        // Built over swipeRefreshLayout. registerListener and every callback use it, so it must
        // exist before either.
        mEmptyLayout = new EmptyLayout(this, swipeRefreshLayout);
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
                // Pull-to-refresh reloads without showing the loading state, since the refresh
                // spinner is already visible.
                refreshData();
            }
        });

        // One listener serves both the empty and the error button. It shows loading, then reloads.
        View.OnClickListener retryListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEmptyLayout.showLoading();
                refreshData();
            }
        };
        mEmptyLayout.setEmptyButtonClickListener(retryListener);
        mEmptyLayout.setErrorButtonClickListener(retryListener);

        mAdapter.setOnItemOptListener(new IntegralTaskAdapter.OnItemOptListener() {
            @Override
            public void onOpt(IntegralTaskEntity entity, int optType, int position) {
                // Only OPT_TYPE_DO_FINISH starts a task; any other opt type is ignored.
                if (optType == IntegralTaskAdapter.OPT_TYPE_DO_FINISH) {
                    doTask(entity);
                }
            }
        });
    }

    @Override
    protected void bindData() {
        super.bindData();
        // The presenter gets a transformer that ends a subscription at the DESTROY event, tying
        // its requests to this activity's life.
        mPresenter = new IntegralPresenter(bindUntilEvent(ActivityEvent.DESTROY));
        // The first load shows the loading state. Later pull refreshes rely on the swipe spinner
        // instead.
        mEmptyLayout.showLoading();
        refreshData();
    }

    private void refreshData() {
        // Each refresh hands over a new callback. All of them write to the same views and adapter.
        mPresenter.getIntegralTasksLN(new IntegralTasksCallback());
    }

    /**
     * 去完成任务：任务的 action 经 RoutePathProvider 换成页面的路由（可带参数）后打开；路由的参数作为
     * 字符串 extra 交给页面。An action the map does not know opens nothing.
     */
    private void doTask(IntegralTaskEntity entity) {
        // navigation() on a provider path returns the registered provider, or null when none is
        // registered. In that case nothing opens.
        RoutePathProvider provider = (RoutePathProvider) ARouter.getInstance().build(ROUTE_PATH_MAP_PROVIDER).navigation();
        if (provider == null) {
            return;
        }
        // A null or empty result means the action has no page, so the method returns without
        // navigating.
        String path = provider.map(entity.getAction());
        if (TextUtils.isEmpty(path)) {
            return;
        }
        Uri uri = Uri.parse(path);
        // The route is built from the parsed URI. For example, "/a/page?id=5&tab=2" opens the
        // route with string extras id="5" and tab="2". Numbers stay strings.
        Postcard postcard = ARouter.getInstance().build(uri);
        for (String name : uri.getQueryParameterNames()) {
            postcard.withString(name, uri.getQueryParameter(name));
        }
        // Navigates with this activity as the context.
        postcard.navigation(this);
    }

    private class IntegralTasksCallback implements IIntegralTasksCallback {

        @Override
        public void onSuccess(int shell, int ranking, int unFinishTaskCount, List<IntegralTaskEntity> tasks) {
            // Every outcome stops the pull-to-refresh spinner first.
            swipeRefreshLayout.setRefreshing(false);
            tvShell.setText(String.valueOf(shell));
            tvRanking.setText(String.valueOf(ranking));
            // A successful load can still return no tasks. The count check then shows the empty
            // state instead of the content.
            mAdapter.swapData(tasks);
            if (mAdapter.getCount() == 0) {
                mEmptyLayout.showEmpty();
            } else {
                mEmptyLayout.showContent();
            }
        }

        @Override
        public void onEmpty() {
            swipeRefreshLayout.setRefreshing(false);
            // Swapping in an empty list removes any tasks from an earlier load before the empty
            // state is shown.
            mAdapter.swapData(new ArrayList<IntegralTaskEntity>());
            if (mAdapter.getCount() == 0) {
                mEmptyLayout.showEmpty();
            }
        }

        @Override
        public void onFailed(Throwable throwable) {
            swipeRefreshLayout.setRefreshing(false);
            // The return value says whether the error was a network error. That chooses
            // msg_net_exception over msg_load_data_error.
            boolean isNetException = DataExceptionUtils.showException(throwable);
            // Tasks already listed stay on screen; the error state shows only over an empty list.
            if (mAdapter.getCount() == 0) {
                mEmptyLayout.setErrorMessage(getString(isNetException ? R.string.msg_net_exception : R.string.msg_load_data_error));
                mEmptyLayout.showError();
            }
        }
    }
}
