/*
 * Offsets grid cells so that gaps between columns and rows are equal, working out each cell's
 * column from its adapter position modulo the span count. With the edge flag, the outer border
 * also gets the full spacing. The left and right shares are split so that every column gives up
 * the same total width.
 */
package com.telvavex.hbb.android.common.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格的等间距：列与列、行与行之间留出 spacing，includeEdge 为 true 时四周也留
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Must be greater than zero, because every offset divides by it and takes a modulo with it;
     * each item is assumed to fill exactly one span.
     */
    private final int mSpanCount;
    /**
     * Gap in pixels, applied as given.
     */
    private final int mSpacing;
    private final boolean mIncludeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        mSpanCount = spanCount;
        mSpacing = spacing;
        mIncludeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Items that are being removed or are not yet bound report NO_POSITION, so they keep zero
        // offsets.
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int column = position % mSpanCount;
        if (mIncludeEdge) {
            // With 3 columns and spacing 30, columns 0, 1 and 2 get left/right of 30/10, 20/20 and
            // 10/30, so each touching pair adds up to 30.
            outRect.left = mSpacing - column * mSpacing / mSpanCount;
            outRect.right = (column + 1) * mSpacing / mSpanCount;
            // Only the first row gets top spacing; every later row is separated by the bottom
            // spacing of the row above it.
            if (position < mSpanCount) {
                outRect.top = mSpacing;
            }
            outRect.bottom = mSpacing;
        } else {
            // 每列分得的左右间距之和相同，列宽因此相等
            outRect.left = column * mSpacing / mSpanCount;
            // With 3 columns and spacing 30, columns 0, 1 and 2 get left/right of 0/20, 10/10 and
            // 20/0.
            outRect.right = mSpacing - (column + 1) * mSpacing / mSpanCount;
            // Every row except the first gets top spacing, and no bottom is set, so there is no
            // gap under the last row.
            if (position >= mSpanCount) {
                outRect.top = mSpacing;
            }
        }
    }
}
