/*
 * Title bar on TitleBarLayout that forwards its onItemClicked(id) calls, together with this bar,
 * to an optional listener. It also lets callers swap its background by drawable resource or by
 * Drawable.
 */
package com.hx.hbb.phone.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;

/**
 * 页面顶部的标题栏，默认左侧有返回箭头（left_layout）。
 * 背景可以替换（例如随滚动渐变的透明标题栏）。
 */
public class ColorTitleBar extends TitleBarLayout {

    private OnItemClickListener mOnItemClickListener;

    /**
     * 点击了标题栏上的项，id 见 TitleBarItem
     */
    public interface OnItemClickListener {
        void onItemClick(ColorTitleBar titleBar, int id);
    }

    public ColorTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setBackgroundBg(@DrawableRes int drawableRes) {
        // Resolves the resource through ContextCompat and then calls the Drawable overload, so
        // both paths set the background the same way.
        setBackgroundBg(ContextCompat.getDrawable(getContext(), drawableRes));
    }

    public void setBackgroundBg(Drawable drawable) {
        setBackgroundDrawable(drawable);
    }

    @Override
    void onItemClicked(int id) {
        // Clicks are dropped when no listener is set.
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(this, id);
        }
    }
}
