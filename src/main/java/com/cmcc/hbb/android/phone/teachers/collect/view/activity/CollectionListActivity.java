/*
 * Shows a pageable list of collection entries loaded through MyCollectionPresenter, with
 * pull-to-refresh, load-more paging and long-press delete. bindData makes the first request with
 * getCollectionListLN. Later refreshes call getCollectionListN with null, and load-more pages pass
 * the adapter's getMinPos value instead. RefreshCallback replaces the adapter data and
 * LoadMoreCallback appends to it; both drive the EmptyLayout and the load-more footer. The
 * separate click listener classes in this package reach into the package-visible fields
 * mEmptyLayout, mPresenter and mLoadingDialog and into refreshData.
 */
package com.cmcc.hbb.android.phone.teachers.collect.view.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.common_data.responseentity.CollectionEntity;
import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.base.activity.BaseTeacherActivity;
import com.cmcc.hbb.android.phone.teachers.base.utils.DataExceptionUtils;
import com.cmcc.hbb.android.phone.teachers.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.teachers.collect.ICollectionCallback;
import com.cmcc.hbb.android.phone.teachers.collect.adapter.CollectAdapter;
import com.cmcc.hbb.android.phone.teachers.collect.presenter.MyCollectionPresenter;
import com.cmcc.hbb.android.phone.teachers.find.view.fragment.WebH5Activity;
import com.cmcc.hbb.android.phone.teachers.teach.viewinterface.IOptCallback;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.telvavex.hbb.android.common.utils.RecycleViewDivider;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.trello.rxlifecycle.android.ActivityEvent;

import in.srain.cube.ultra.loadmore.recylerview.LoadMoreContainerRecyler;
import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerContainer;
import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerHandler;

import java.util.List;

public class CollectionListActivity extends BaseTeacherActivity {


    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loadMoreRecylerContainer)
    LoadMoreRecylerContainer loadMoreRecylerContainer;

    private CollectAdapter mAdapter;
    /**
     * Package-visible so ErrorButtonClickListener can switch it to its loading state. It is built
     * around swipeRefreshLayout in initViews.
     */
    EmptyLayout mEmptyLayout;
    /**
     * Assigned only in bindData, so it is null before that. refreshData, loadMoreData and
     * DeleteConfirmClickListener all go through it.
     */
    MyCollectionPresenter mPresenter;

    /**
     * Shown by DeleteConfirmClickListener while a delete is in flight. OptCallback dismisses it on
     * both success and failure.
     */
    LoadingDialog mLoadingDialog;


    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_collection_list;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.refresh_layout_bg));
        mAdapter = new CollectAdapter(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new RecycleViewDivider(this));
        recyclerView.setAdapter(mAdapter);

        mEmptyLayout = new EmptyLayout(this, swipeRefreshLayout);
        mEmptyLayout.setEmptyMessage(getString(R.string.empty_msg_no_collection));
        mEmptyLayout.setEmptyButtonText(getString(R.string.action_go_to_find));

        mLoadingDialog = new LoadingDialog(this);
    }

    @Override
    protected void registerListener() {
        super.registerListener();
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {

            @Override
            public void onItemClick(ColorTitleBar titleBar, int resId) {
                if (resId == R.id.left_layout) {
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
            public void onLoadMore(LoadMoreContainerRecyler loadMoreContainerRecyler) {

                loadMoreData();
            }
        });
        // Both EmptyLayout buttons get listener objects that hold this activity and filter out
        // repeat clicks.
        mEmptyLayout.setErrorButtonClickListener(new ErrorButtonClickListener(CollectionListActivity.this));
        mEmptyLayout.setEmptyButtonClickListener(new EmptyButtonClickListener(CollectionListActivity.this));
        mAdapter.setOnItemClickListener(new CollectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(CollectionEntity data) {
                String address = data.getAddress();
                if (!TextUtils.isEmpty(address)) {
                    if (address.indexOf("?") > 0) {
                        address += "&source_flag=mobile_fav";
                    } else {
                        address += "?source_flag=mobile_fav";
                    }
                }
                WebH5Activity.showWebActivity(CollectionListActivity.this, address);
            }

            @Override
            public void onItemLongClick(int position, CollectionEntity data) {
                // The position captured here is the row that OptCallback removes once the delete
                // succeeds.
                String id = data.get_id();
                CollectionListActivity.this.showDeleteDialog(id, position);
            }
        });
    }

    /**
     * Receives the result of a delete request. Both outcomes dismiss the loading dialog. On
     * success the row at the captured position is removed, and the empty view appears once no rows
     * remain.
     */
    class OptCallback implements IOptCallback {
        private int poistion;

        public OptCallback(int poistion) {
            this.poistion = poistion;
        }

        @Override
        public void onSuccess() {

            mLoadingDialog.dismiss();
            SingletonToastUtils.showLongToast(R.string.toast_common_opt_success);
            mAdapter.removeAt(poistion);
            if (mAdapter.getCount() == 0) {
                mEmptyLayout.showEmpty();
            }
        }

        @Override
        public void onFailed(Throwable throwable) {
            mLoadingDialog.dismiss();
            // showException reports whether it already presented the error. The generic failure
            // toast is shown only when it did not.
            boolean isHandled = DataExceptionUtils.showException(throwable);

            if (!isHandled) {
                SingletonToastUtils.showLongToast(R.string.toast_common_opt_failed);
            }
        }
    }

    @Override
    protected void bindData() {
        super.bindData();
        // The lifecycle transformer from bindUntilEvent(DESTROY) is handed to the presenter, tying
        // its requests to this activity's destruction.
        this.mPresenter = new MyCollectionPresenter(this.bindUntilEvent(ActivityEvent.DESTROY));

        mEmptyLayout.showLoading();

        // The full-screen loading state is shown first. This first load uses getCollectionListLN,
        // whereas later refreshes use getCollectionListN.
        this.mPresenter.getCollectionListLN(null, new RefreshCallback());
    }

    /**
     * Package-visible so ErrorButtonClickListener can retry. It passes null in place of a paging
     * cursor and reuses RefreshCallback, which swaps out the whole list.
     */
    final void refreshData() {
        this.mPresenter.getCollectionListN(null, new RefreshCallback());

    }

    /**
     * Handles a first load or refresh: it replaces the rows, stops the swipe spinner and resets
     * the load-more footer.
     */
    private class RefreshCallback implements ICollectionCallback {
        @Override
        public void onSuccess(List<CollectionEntity> collectionEntityList) {
            mAdapter.swapData(collectionEntityList);
            swipeRefreshLayout.setRefreshing(false);
            mEmptyLayout.showContent();
            // A page of 10 counts as full. With 7 items the footer's second flag is set false, so
            // no further page is requested. With 10 or more it is set true.
            if (collectionEntityList.size() < 10) {
                loadMoreRecylerContainer.loadMoreFinish(false, false);
            } else {
                loadMoreRecylerContainer.loadMoreFinish(false, true);
            }
        }

        @Override
        public void onFailed(Throwable throwable) {
            boolean isHandled = DataExceptionUtils.showException(throwable);
            // Rows already shown are kept when a refresh fails. The error screen appears only when
            // the list is empty: it shows the network message if showException handled the error,
            // and the generic load message otherwise.
            if (mAdapter.getCount() == 0) {
                if (isHandled) {
                    mEmptyLayout.setErrorMessage(getString(R.string.msg_net_exception));
                } else {
                    mEmptyLayout.setErrorMessage(getString(R.string.msg_load_data_error));
                }
                mEmptyLayout.setErrorButtonText(getString(R.string.error_button));
                mEmptyLayout.showError();
            }

            swipeRefreshLayout.setRefreshing(false);
            loadMoreRecylerContainer.loadMoreError(0, "");
        }

        @Override
        public void onEmpty() {
            // Unlike onSuccess, this leaves the load-more footer state untouched.
            mEmptyLayout.showEmpty();
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    private void loadMoreData() {
        // The adapter's getMinPos value is the cursor sent with the next page request.
        String minPos = this.mAdapter.getMinPos();
        this.mPresenter.getCollectionListN(minPos, new LoadMoreCallback());
    }

    private class LoadMoreCallback implements ICollectionCallback {
        @Override
        public void onSuccess(List<CollectionEntity> collectionEntityList) {
            // Uses the same 10-item threshold as RefreshCallback. Rows are appended to the list
            // instead of replacing it.
            if (collectionEntityList.size() < 10) {
                loadMoreRecylerContainer.loadMoreFinish(false, false);
            } else {
                loadMoreRecylerContainer.loadMoreFinish(false, true);
            }
            mAdapter.addAll(collectionEntityList);
        }

        @Override
        public void onFailed(Throwable throwable) {
            // The rows already loaded stay on screen. Only the footer switches to its error state.
            DataExceptionUtils.showException(throwable);
            loadMoreRecylerContainer.loadMoreError(0, "");
        }

        @Override
        public void onEmpty() {
            // An empty page ends paging.
            loadMoreRecylerContainer.loadMoreFinish(false, false);
        }
    }

    private void showDeleteDialog(String id, int position) {
        // The dialog is handed to both button listeners so that each one can dismiss it.
        final MaterialDialog dialog = new MaterialDialog(this);
        dialog.setMessage(R.string.if_del);
        dialog.setCanceledOnTouchOutside(true);

        dialog.setPositiveButton(R.string.delete, new DeleteConfirmClickListener(CollectionListActivity.this, dialog, id, position));

        dialog.setNegativeButton(R.string.cancel, new DeleteCancelClickListener(CollectionListActivity.this, dialog));

        dialog.show();
    }

}
