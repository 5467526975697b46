/*
 * Vertical-list decoration that reserves the divider's height below every item and then draws the
 * drawable in that gap, between the parent's padding narrowed by optional left and right insets.
 * The offset and the drawing both use getDividerHeight, so the reserved space and the painted band
 * always match. A null drawable gives zero offset and no drawing.
 */
package com.telvavex.hbb.android.common.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 竖向列表的分割线：在每一项下面画一条给定的 drawable，可左右缩进
 */
public class ItemDivider extends RecyclerView.ItemDecoration {

    /**
     * Loaded once from the resource; the code handles null.
     */
    private final Drawable mDivider;
    /**
     * Extra pixels inset from the parent's left padding; set it before layout or call
     * invalidateItemDecorations so the change shows.
     */
    private int mPaddingLeft;
    private int mPaddingRight;

    public ItemDivider(Context context, @DrawableRes int drawableRes) {
        mDivider = ContextCompat.getDrawable(context, drawableRes);
    }

    public void setPaddingLeft(int paddingLeft) {
        mPaddingLeft = paddingLeft;
    }

    public void setPaddingRight(int paddingRight) {
        mPaddingRight = paddingRight;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Applied to every item, including the last, so a divider also follows the final row.
        outRect.set(0, 0, 0, getDividerHeight());
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) {
            return;
        }
        int left = parent.getPaddingLeft() + mPaddingLeft;
        // Left and right span the parent's content width minus the insets, e.g. width 720,
        // paddings 0, insets 32/16 give 32 to 704.
        int right = parent.getWidth() - parent.getPaddingRight() - mPaddingRight;
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Starts below the child's bottom margin, which is where the reserved offset area
            // begins.
            int top = child.getBottom() + params.bottomMargin;
            mDivider.setBounds(left, top, right, top + getDividerHeight());
            mDivider.draw(c);
        }
    }

    /**
     * Shared by getItemOffsets and onDraw so the gap and the drawn band have the same height.
     */
    private int getDividerHeight() {
        if (mDivider == null) {
            return 0;
        }
        // 纯色的 drawable 没有固有高度，按 1px 画
        return mDivider.getIntrinsicHeight() > 0 ? mDivider.getIntrinsicHeight() : 1;
    }
}
