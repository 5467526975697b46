package in.srain.cube.ultra.loadmore.recylerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the ultra load-more fork's LoadMoreRecylerContainer: a layout around the
 * RecyclerView that asks its LoadMoreRecylerHandler for the next page when the list is scrolled
 * to its last item (or the footer is tapped after a failure), one page at a time, and shows the
 * state in a footer row built in code.
 */
public class LoadMoreRecylerContainer extends FrameLayout implements LoadMoreContainerRecyler {

    private RecyclerView mRecyclerView;
    private LoadMoreRecylerHandler mLoadMoreHandler;
    /**
     * The footer row; its text is GONE while nothing is shown, so the row takes no height.
     */
    private FrameLayout mFooterView;
    private TextView mFooterText;

    private boolean mLoading;
    /**
     * More is expected until a page reports otherwise, so a list whose first load says nothing
     * about it still pages on.
     */
    private boolean mHasMore = true;
    private boolean mError;

    public LoadMoreRecylerContainer(Context context) {
        this(context, null);
    }

    public LoadMoreRecylerContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreRecylerContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        mFooterText = new TextView(context);
        mFooterText.setGravity(Gravity.CENTER);
        mFooterText.setPadding(padding, padding, padding, padding);
        mFooterText.setVisibility(View.GONE);
        mFooterView = new FrameLayout(context);
        mFooterView.addView(mFooterText, new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mFooterView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                tryLoadMore();
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findRecyclerView();
    }

    private RecyclerView findRecyclerView() {
        if (mRecyclerView == null) {
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i) instanceof RecyclerView) {
                    mRecyclerView = (RecyclerView) getChildAt(i);
                    mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                            if (isAtEnd(recyclerView)) {
                                tryLoadMore();
                            }
                        }
                    });
                    break;
                }
            }
        }
        return mRecyclerView;
    }

    private static boolean isAtEnd(RecyclerView recyclerView) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        int childCount = recyclerView.getChildCount();
        if (adapter == null || childCount == 0) {
            return false;
        }
        int lastVisible = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(childCount - 1));
        return lastVisible >= adapter.getItemCount() - 1;
    }

    /**
     * Starts one page load when more is expected (or the last one failed) and none is running.
     */
    private void tryLoadMore() {
        if (mLoading || !(mHasMore || mError) || mLoadMoreHandler == null) {
            return;
        }
        mLoading = true;
        mError = false;
        showFooter("正在加载...");
        mLoadMoreHandler.onLoadMore(this);
    }

    /**
     * Hands the footer row to the list's adapter when it is a LoadMoreRecylerViewAdapter.
     */
    private void attachFooter() {
        RecyclerView recyclerView = findRecyclerView();
        if (recyclerView != null && recyclerView.getAdapter() instanceof LoadMoreRecylerViewAdapter) {
            ((LoadMoreRecylerViewAdapter) recyclerView.getAdapter()).setFooterView(mFooterView);
        }
    }

    private void showFooter(String text) {
        mFooterText.setText(text);
        mFooterText.setVisibility(text == null ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setLoadMoreHandler(LoadMoreRecylerHandler handler) {
        mLoadMoreHandler = handler;
    }

    @Override
    public void loadMoreFinish(boolean emptyResult, boolean hasMore) {
        mLoading = false;
        mError = false;
        mHasMore = hasMore;
        attachFooter();
        if (emptyResult) {
            showFooter(null);
        } else {
            showFooter(hasMore ? "上拉加载更多" : "没有更多了");
        }
    }

    @Override
    public void loadMoreError(int errorCode, String errorMessage) {
        mLoading = false;
        mError = true;
        attachFooter();
        showFooter(errorMessage != null && errorMessage.length() > 0 ? errorMessage : "加载失败，点击重试");
    }

    @Override
    public void waitLoadMore() {
        mLoading = false;
        mError = false;
        mHasMore = true;
        attachFooter();
        showFooter(null);
    }
}
