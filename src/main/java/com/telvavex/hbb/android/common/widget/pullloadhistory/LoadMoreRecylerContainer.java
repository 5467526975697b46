/*
 * Wraps the first RecyclerView child and asks a LoadMoreRecylerHandler for more items each time
 * the user scrolls up against the list's top. tryLoadMore lets only one request run at a time, and
 * none after the handler has reported no more data. The handler must end each request with
 * loadMoreFinish, loadMoreError or waitLoadMore. Each of these clears the busy flag and hides the
 * small spinner shown at the top.
 */
package com.telvavex.hbb.android.common.widget.pullloadhistory;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.view.Gravity;
import android.view.View;

import in.srain.cube.ultra.loadmore.recylerview.LoadMoreContainerRecyler;
import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerHandler;

/**
 * 聊天记录的下拉加载历史：包着一个 RecyclerView，列表滚到最上面时向 LoadMoreRecylerHandler 要更早的一页，
 * 一次只加载一页，加载时在顶部显示转圈。
 */
public class LoadMoreRecylerContainer extends FrameLayout implements LoadMoreContainerRecyler {

    private RecyclerView mRecyclerView;
    private final ProgressBar mProgressBar;
    private LoadMoreRecylerHandler mLoadMoreHandler;
    /**
     * Set while a request is out; it blocks further requests until one of the handler callbacks
     * clears it.
     */
    private boolean mLoading;
    private boolean mHasMore = true;

    public LoadMoreRecylerContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mProgressBar = new ProgressBar(context);
        mProgressBar.setVisibility(View.GONE);
        int size = (int) (28 * getResources().getDisplayMetrics().density);
        LayoutParams params = new LayoutParams(size, size, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        // A 28dp square pushed down by a third of its size; at density 3 that is 84 px with a 28
        // px margin.
        params.topMargin = size / 3;
        addView(mProgressBar, params);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only the first RecyclerView child is used; without one, no scroll listener is added and
        // loading never starts.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof RecyclerView) {
                mRecyclerView = (RecyclerView) getChildAt(i);
                break;
            }
        }
        // 转圈显示在列表上面
        bringChildToFront(mProgressBar);
        if (mRecyclerView != null) {
            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // dy below 0 means the list moved toward its top, and canScrollVertically(-1)
                    // being false means it has reached it.
                    if (dy < 0 && !recyclerView.canScrollVertically(-1)) {
                        tryLoadMore();
                    }
                }
            });
        }
    }

    private void tryLoadMore() {
        if (mLoading || !mHasMore || mLoadMoreHandler == null) {
            return;
        }
        mLoading = true;
        mProgressBar.setVisibility(View.VISIBLE);
        mLoadMoreHandler.onLoadMore(this);
    }

    @Override
    public void setLoadMoreHandler(LoadMoreRecylerHandler handler) {
        mLoadMoreHandler = handler;
    }

    @Override
    public void loadMoreFinish(boolean emptyResult, boolean hasMore) {
        mLoading = false;
        // An empty result ends loading even if hasMore is true: (false, true) keeps loading on,
        // while (true, true) turns it off.
        mHasMore = hasMore && !emptyResult;
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void loadMoreError(int errorCode, String errorMessage) {
        // mHasMore is left unchanged, so the next scroll to the top retries.
        mLoading = false;
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void waitLoadMore() {
        mLoading = false;
        // Re-enables loading even after an earlier result said there was no more.
        mHasMore = true;
        mProgressBar.setVisibility(View.GONE);
    }
}
