/*
 * Shows a paged list of work notifications of one type, taken from the fragment arguments, with
 * pull-to-refresh, load-more paging and per-item actions. bindData creates the presenter, bound to
 * the fragment lifecycle, and starts the first refresh. Refreshes replace the adapter contents
 * through RefreshCallback. Load-more requests ask for items older than the last shown created_at
 * and append them through LoadMoreCallback. The mIsLoadingData flag is set by refreshData and
 * cleared by every RefreshCallback outcome, so onFragmentVisible does not queue a refresh while
 * one is in flight. Confirm-received and delete actions go through the presenter, and the adapter
 * changes only on success, through WorkNotificationOptCallback.
 */
package com.app.cmandroid.phone.worknotification.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.app.cmandroid.phone.worknotification.IRefreshDataListener;
import com.app.cmandroid.phone.worknotification.R;
import com.app.cmandroid.phone.worknotification.activity.DataExceptionUtils;
import com.app.cmandroid.phone.worknotification.activity.WNReadUnreadActivity;
import com.app.cmandroid.phone.worknotification.adapter.WNWorkNotificationAdapter;
import com.app.cmandroid.phone.worknotification.data.responseentity.WNWorkNotificationEntity;
import com.app.cmandroid.phone.worknotification.presenter.WNPresenter;
import com.app.cmandroid.phone.worknotification.viewinterface.IWorkNotificationOptCallback;
import com.app.cmandroid.phone.worknotification.viewinterface.WNIWorkNotificationCallback;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.telvavex.hbb.android.common.utils.NetworkUtils;
import com.telvavex.hbb.android.common.utils.RecycleViewDivider;
import com.cmcc.hbb.android.phone.teachers.base.utils.SingletonToastUtils;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.trello.rxlifecycle.android.FragmentEvent;

import com.cmcc.hbb.android.phone.teachers.main.adapter.LoadMoreBaseAdapter;
import in.srain.cube.ultra.loadmore.recylerview.LoadMoreContainerRecyler;
import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerContainer;
import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerHandler;

import java.util.List;

public class WNWorkNotificationFragment extends WNBaseFragment
        implements IRefreshDataListener {
    /**
     * Bundle key under which newInstance stores the type and initParams reads it back.
     */
    private static final String PARAM_TYPE = "param_type";

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.loadMoreRecylerContainer)
    LoadMoreRecylerContainer loadMoreRecylerContainer;


    protected EmptyLayout mEmptyLayout;
    protected LoadingDialog mLoadingDialog;

    private WNWorkNotificationAdapter mAdapter;
    private LinearLayoutManager mLinearLayoutManager;

    private WNPresenter mPresenter;

    /**
     * Notification type sent to every presenter request as a string. A value of 2 selects the "not
     * received" empty message; any other value selects the "not published" one.
     */
    private int mType;

    /**
     * Starts true, so a visibility change before the first load finishes cannot trigger a second,
     * delayed refresh.
     */
    private boolean mIsLoadingData = true;

    /**
     * Shared by all instances of this fragment. Each post uses the posting fragment as its token,
     * so onDestroy can remove only that fragment's pending refresh.
     */
    private static Handler sHandler = new Handler();

    public static WNWorkNotificationFragment newInstance(int type) {
        WNWorkNotificationFragment fragment = new WNWorkNotificationFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(PARAM_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.wn_fragment_work_notification;
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        if (!mIsLoadingData &&
                NetworkUtils.isNetworkAvailable(getActivity())) {
            delayRefreshData();
        }
    }

    @Override
    protected void initParams() {
        super.initParams();
        // getArguments() is non-null only when the fragment was built through newInstance; any
        // other construction makes this line throw.
        mType = getArguments().getInt(PARAM_TYPE);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mAdapter = new WNWorkNotificationAdapter(getActivity());

        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.progress_color));

        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLinearLayoutManager);

        RecycleViewDivider divider = new RecycleViewDivider(getActivity(), (float) 10);
        recyclerView.addItemDecoration(divider);
        recyclerView.setAdapter(mAdapter);

        // Wraps the swipe layout so the loading, empty, error and content states can replace the
        // list area.
        mEmptyLayout = new EmptyLayout(getActivity(), swipeRefreshLayout);

        // Type 2 gets the "not received" empty text; every other type gets "not published".
        if (mType == 2) {
            mEmptyLayout.setEmptyMessage(getString(R.string.wn_empty_not_receive_notification));
        } else {
            mEmptyLayout.setEmptyMessage(getString(R.string.wn_empty_not_publish_notification));
        }

        mLoadingDialog = new LoadingDialog(getActivity());
    }

    @Override
    protected void registerListener() {
        super.registerListener();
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

        // optType 1 confirms receipt behind a loading dialog, and 3 asks for confirmation before
        // deleting. 2 opens the read/unread list with request code 2. Any other value is ignored.
        mAdapter.setOnItemOptListener(new LoadMoreBaseAdapter.OnItemOptListener<WNWorkNotificationEntity>() {
            @Override
            public void onOpt(View view, WNWorkNotificationEntity object, int optType, int position) {
                if (optType == 1) {
                    mLoadingDialog.show();
                    mPresenter.confirmReceived(object.get_id(),
                            new WorkNotificationOptCallback(optType, object.get_id()));
                } else if (optType == 3) {
                    showDeleteDialog(optType, object.get_id());
                } else if (optType == 2) {
                    //展示已读未读列表
                    WNReadUnreadActivity.showActivityForResult(getActivity(), mType, object.get_id(), 2);
                }
            }
        });
    }

    @Override
    protected void bindData() {
        super.bindData();
        // Presenter requests are bound to the fragment lifecycle up to DESTROY. The presenter must
        // exist before refreshData runs, because refreshData uses it right away.
        mPresenter = new WNPresenter(bindUntilEvent(FragmentEvent.DESTROY));
        mEmptyLayout.showLoading();
        refreshData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending delayed refresh so it cannot run after this fragment is destroyed.
        // Only callbacks posted with this fragment as token are removed from the shared handler.
        sHandler.removeCallbacksAndMessages(this);
    }

    private void refreshData() {
        // Marked before the request goes out; each RefreshCallback outcome clears it again.
        mIsLoadingData = true;
        mPresenter.getDatasLN("" + mType, new RefreshCallback());
    }

    private void delayRefreshData() {
        // Shows the spinner at once, then runs the refresh 1000 ms later on the uptime clock.
        // Using this fragment as the token lets onDestroy cancel it.
        swipeRefreshLayout.setRefreshing(true);
        sHandler.postAtTime(new Runnable() {
            @Override
            public void run() {
                refreshData();
            }
        }, this, SystemClock.uptimeMillis() + 1000);
    }

    private void loadMoreData() {
        // The paging cursor is the created_at of the last item now shown. For example, a last item
        // with created_at 1500 in type 2 sends getMoreDatas("1500", "2", ...). An empty adapter
        // sends "0".
        int dataSize = mAdapter.getDataSize();
        long created_at = 0;
        if (dataSize > 0) {
            created_at = mAdapter.getDatas().get(dataSize - 1).getCreated_at();
        }

        mPresenter.getMoreDatas("" + created_at, "" + mType, new LoadMoreCallback());
    }

    @Override
    public void onRefreshData() {
        delayRefreshData();
    }

    /**
     * Deletion starts only from the positive button. The dialog closes before the loading dialog
     * appears, so the two are never shown together.
     */
    public void showDeleteDialog(final int optType, final String wn_id) {
        final MaterialDialog materialDialog = new MaterialDialog(getActivity());
        materialDialog.setMessage(R.string.wn_dialog_delete_confirm);
        materialDialog.setPositiveButton(R.string.wn_action_common_ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                materialDialog.dismiss();
                mLoadingDialog.show();
                mPresenter.deleteNotification(wn_id, new WorkNotificationOptCallback(optType, wn_id));
            }
        });

        materialDialog.setNegativeButton(R.string.wn_action_common_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                materialDialog.dismiss();
            }
        });

        materialDialog.show();
    }

    /**
     * Handles the result of a full reload. It always ends the swipe spinner and clears the loading
     * flag, whether the result is data, empty or failure.
     */
    private class RefreshCallback implements WNIWorkNotificationCallback {
        @Override
        public void onSuccess(List<WNWorkNotificationEntity> list) {
            mAdapter.replaceAll(list);
            // New data replaces the old, so the view jumps back to the top instead of keeping a
            // scroll offset into a list that is gone.
            mLinearLayoutManager.scrollToPosition(0);
            // Fewer than 10 items turns load-more off, and 10 or more leaves it on. For example, 7
            // items gives loadMoreFinish(false, false), and 10 gives loadMoreFinish(false, true).
            if (list.size() < 10) {
                loadMoreRecylerContainer.loadMoreFinish(false, false);
            } else {
                loadMoreRecylerContainer.loadMoreFinish(false, true);
            }
            mEmptyLayout.showContent();
            swipeRefreshLayout.setRefreshing(false);
            mIsLoadingData = false;
        }

        @Override
        public void onEmpty() {
            // Shows the empty state over the list. The adapter contents are left untouched.
            mEmptyLayout.showEmpty();
            swipeRefreshLayout.setRefreshing(false);
            mIsLoadingData = false;
        }

        @Override
        public void onFailed(Throwable e) {
            boolean needShowLoading = false;
            // The exception is reported only while the user can see the fragment. Otherwise
            // needShowLoading stays false and the generic load error text is used.
            if (mIsVisibleToUser) {
                needShowLoading = DataExceptionUtils.showException(e);
            }
            // With items already shown, a failed refresh keeps the old list and only stops the
            // spinner. The error screen appears only when there is nothing to show.
            if (mAdapter.getCount() == 0) {
                if (needShowLoading) {
                    mEmptyLayout.setErrorMessage(getString(R.string.msg_net_exception));
                } else {
                    mEmptyLayout.setErrorMessage(getString(R.string.msg_load_data_error));
                }
                mEmptyLayout.showError();
            }
            swipeRefreshLayout.setRefreshing(false);
            mIsLoadingData = false;
        }
    }

    /**
     * Handles a page appended to the end of the list. It does not touch mIsLoadingData or the
     * swipe spinner.
     */
    private class LoadMoreCallback implements WNIWorkNotificationCallback {
        @Override
        public void onSuccess(List<WNWorkNotificationEntity> list) {
            mAdapter.addAll(list);
            // Any non-empty page leaves load-more on, whatever its size; paging stops only when a
            // later request reports empty.
            loadMoreRecylerContainer.loadMoreFinish(false, true);
        }

        @Override
        public void onEmpty() {
            loadMoreRecylerContainer.loadMoreFinish(false, false);
        }

        @Override
        public void onFailed(Throwable e) {
            if (mIsVisibleToUser) {
                DataExceptionUtils.showException(e);
            }
            loadMoreRecylerContainer.loadMoreError(0, "");
        }
    }

    /**
     * Remembers the action type and notification id, so a success updates the matching row: type 1
     * marks it read, type 3 removes it, and other types change nothing.
     */
    private class WorkNotificationOptCallback implements IWorkNotificationOptCallback {
        private String wn_id;
        private int optType;

        public WorkNotificationOptCallback(int optType, String wn_id) {
            this.optType = optType;
            this.wn_id = wn_id;
        }

        @Override
        public void onSuccess() {
            // The loading dialog opened before the request is closed on both success and failure.
            mLoadingDialog.dismiss();
            if (optType == 1) {
                mAdapter.setWorkNoticeReaded(wn_id);
            } else if (optType == 3) {
                mAdapter.deleteById(wn_id);
            }
        }

        @Override
        public void onFailed(Throwable e) {
            mLoadingDialog.dismiss();
            if (mIsVisibleToUser) {
                // The generic "operation failed" toast appears only when the fragment is visible
                // and showException returned false.
                if (!DataExceptionUtils.showException(e)) {
                    SingletonToastUtils.showLongToast(R.string.wn_toast_common_opt_failed);
                }
            }
        }
    }
}
