package com.cmcc.hbb.android.phone.teachers.main;

import android.content.Context;
import android.support.v4.view.NestedScrollingParent;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Pull-to-refresh around a sticky pair of views: the first child (top view) scrolls away before
 * the list inside the second child (bottom view) scrolls, and comes back once the list is scrolled
 * to its top. Pulling down with both at the top refreshes. The scroll listener gets the offset of
 * the top view, 0 to its height.
 */
public class RefreshStickyNavLayout extends SwipeRefreshLayout {

    private StickyNavLayout mNavLayout;
    private OnScrollListener mOnScrollListener;
    private boolean mIsCanScroll = true;

    public RefreshStickyNavLayout(Context context) {
        this(context, null);
    }

    public RefreshStickyNavLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The refresh layout takes one content child, so the inflated top and bottom views move into
     * one sticky layout. Child 0 is the refresh spinner that the base class adds itself.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        List<View> children = new ArrayList<>();
        for (int i = 1; i < getChildCount(); i++) {
            children.add(getChildAt(i));
        }
        mNavLayout = new StickyNavLayout(getContext());
        for (View child : children) {
            ViewGroup.LayoutParams params = child.getLayoutParams();
            removeView(child);
            mNavLayout.addView(child, new LinearLayout.LayoutParams(params.width, params.height));
        }
        addView(mNavLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public boolean canChildScrollUp() {
        return mNavLayout.getScrollY() > 0
                || (mNavLayout.mTarget != null && mNavLayout.mTarget.canScrollVertically(-1));
    }

    /**
     * false fixes the top view in place and turns pull-to-refresh off.
     */
    public void setIsCanScroll(boolean isCanScroll) {
        mIsCanScroll = isCanScroll;
        setEnabled(isCanScroll);
        if (!isCanScroll) {
            mNavLayout.scrollTo(0, 0);
        }
    }

    /**
     * Shows the top view again.
     */
    public void reset() {
        mNavLayout.scrollTo(0, 0);
    }

    public void setRefreshComplete() {
        setRefreshing(false);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.mOnScrollListener = listener;
    }

    public interface OnScrollListener {
        void onScrolled(RefreshStickyNavLayout stickyNavLayout, int scrollY);
    }

    /**
     * Takes the list's vertical scrolls first while the top view is (partly) shown.
     */
    class StickyNavLayout extends LinearLayout implements NestedScrollingParent {
        View mTarget;

        StickyNavLayout(Context context) {
            super(context);
            setOrientation(VERTICAL);
        }

        private int getTopViewHeight() {
            return getChildCount() > 0 ? getChildAt(0).getMeasuredHeight() : 0;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // The bottom view gets the whole height, so it fills the screen once the top is gone.
            if (getChildCount() > 1) {
                getChildAt(getChildCount() - 1).measure(
                        MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
            }
        }

        @Override
        public void scrollTo(int x, int y) {
            super.scrollTo(x, Math.max(0, Math.min(y, getTopViewHeight())));
        }

        @Override
        protected void onScrollChanged(int l, int t, int oldl, int oldt) {
            super.onScrollChanged(l, t, oldl, oldt);
            if (mOnScrollListener != null) {
                mOnScrollListener.onScrolled(RefreshStickyNavLayout.this, t);
            }
        }

        @Override
        public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
            mTarget = target;
            return mIsCanScroll && (nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
        }

        @Override
        public void onNestedScrollAccepted(View child, View target, int axes) {
        }

        @Override
        public void onStopNestedScroll(View target) {
        }

        @Override
        public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        }

        @Override
        public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
            boolean hideTop = dy > 0 && getScrollY() < getTopViewHeight();
            boolean showTop = dy < 0 && getScrollY() > 0 && !target.canScrollVertically(-1);
            if (hideTop || showTop) {
                int before = getScrollY();
                scrollBy(0, dy);
                consumed[1] = getScrollY() - before;
            }
        }

        @Override
        public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
            return false;
        }

        @Override
        public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
            return false;
        }

        @Override
        public int getNestedScrollAxes() {
            return ViewCompat.SCROLL_AXIS_VERTICAL;
        }
    }
}
