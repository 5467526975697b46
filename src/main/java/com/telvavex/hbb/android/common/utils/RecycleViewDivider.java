/*
 * Item decoration with two modes, chosen by constructor. Line mode reserves 1px below or to the
 * right of each item and fills it with the divider colour. Space mode reserves dp-converted gaps
 * and draws nothing; under GridLayoutManager it splits column gaps evenly by position.
 */
package com.telvavex.hbb.android.common.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cmcc.hbb.android.phone.teachers.R;

/**
 * RecyclerView 的分割：
 * (context) 与 (context, orientation) 画 1px 的分割线，HORIZONTAL 为项与项之间的横线，VERTICAL 为竖线；
 * (context, spaceDp) 只在项与项之间留出 spaceDp 的空白，网格布局时行列都留。
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    /**
     * Null in space mode; onDraw returns before using it.
     */
    private final Paint mPaint;
    /**
     * HORIZONTAL puts the gap below each item and draws a horizontal line; any other value puts it
     * on the right and draws a vertical line.
     */
    private final int mOrientation;
    /**
     * Gap thickness in pixels: 1 in line mode, or the dp value converted by DpUtil.dip2px in space
     * mode.
     */
    private final int mSize;
    private final boolean mIsSpace;

    public RecycleViewDivider(Context context) {
        this(context, LinearLayoutManager.HORIZONTAL);
    }

    public RecycleViewDivider(Context context, int orientation) {
        mOrientation = orientation;
        mSize = 1;
        mIsSpace = false;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(ContextCompat.getColor(context, R.color.common_divider));
        mPaint.setStyle(Paint.Style.FILL);
    }

    public RecycleViewDivider(Context context, float spaceDp) {
        // Fixed to HORIZONTAL, so in a non-grid layout the space always goes below items, whatever
        // the list's own orientation is.
        mOrientation = LinearLayoutManager.HORIZONTAL;
        mSize = DpUtil.dip2px(context, spaceDp);
        mIsSpace = true;
        mPaint = null;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // The per-column split applies only in space mode; line mode in a grid still uses the
        // simple bottom or right offset.
        if (mIsSpace && layoutManager instanceof GridLayoutManager) {
            int position = parent.getChildAdapterPosition(view);
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            int spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
            int column = position % spanCount;
            // With 2 columns and a size of 20, column 0 gets left 0 and right 10, and column 1
            // gets left 10 and right 0, so each column loses 10 and the gap between them is 20.
            outRect.left = column * mSize / spanCount;
            outRect.right = mSize - (column + 1) * mSize / spanCount;
            // Bottom space goes under every row, including the last.
            outRect.bottom = mSize;
            return;
        }
        if (mOrientation == LinearLayoutManager.HORIZONTAL) {
            outRect.set(0, 0, 0, mSize);
        } else {
            outRect.set(0, 0, mSize, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Space mode leaves the reserved gap empty.
        if (mIsSpace) {
            return;
        }
        int childCount = parent.getChildCount();
        if (mOrientation == LinearLayoutManager.HORIZONTAL) {
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // Each line is drawn in the offset area just below the child and its bottom
                // margin, across the parent's padded width.
                int top = child.getBottom() + params.bottomMargin;
                c.drawRect(left, top, right, top + mSize, mPaint);
            }
        } else {
            int top = parent.getPaddingTop();
            int bottom = parent.getHeight() - parent.getPaddingBottom();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // Vertical lines sit right of each child and its margin, running the parent's
                // padded height.
                int left = child.getRight() + params.rightMargin;
                c.drawRect(left, top, left + mSize, bottom, mPaint);
            }
        }
    }
}
