/*
 * A GridView that always measures to the full height of all its rows, for use inside a scrolling
 * parent.
 */
package com.telvavex.hbb.android.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 放在可滚动容器里的 GridView：按内容撑开高度，全部显示
 */
public class MyGridView extends GridView {

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MeasureSpec keeps the size in its low 30 bits, so MAX_VALUE >> 2 is the largest size it
        // holds; with AT_MOST the grid sizes itself to all of its rows.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
