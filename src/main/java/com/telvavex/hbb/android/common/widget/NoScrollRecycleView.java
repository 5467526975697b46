/*
 * A RecyclerView that measures to its full content height and leaves scrolling to its parent.
 */
package com.telvavex.hbb.android.common.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 放在可滚动容器里的 RecyclerView：按内容撑开高度，自身不滚动
 */
public class NoScrollRecycleView extends RecyclerView {

    public NoScrollRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With nested scrolling off, the list does not pass its scroll events up to a
        // nested-scrolling parent.
        setNestedScrollingEnabled(false);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // The largest size MeasureSpec can hold, under AT_MOST, lets the list take the height of
        // its whole content.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, expandSpec);
    }
}
