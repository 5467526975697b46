/*
 * Extends TitleBarLayout only to turn its onItemClicked(id) calls into a callback carrying this
 * bar and the id; with no listener set, the click is dropped.
 */
package com.hx.hbb.phone.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 页面顶部的标题栏，左侧默认为返回箭头（left_layout），其余各项多由页面在代码里加入
 */
public class BaseTitleBar extends TitleBarLayout {

    /**
     * Null until setOnItemClickListener is called; setting it back to null stops callbacks.
     */
    private OnItemClickListener mOnItemClickListener;

    /**
     * 点击了标题栏上的项，id 见 TitleBarItem
     */
    public interface OnItemClickListener {
        void onItemClick(BaseTitleBar titleBar, int id);
    }

    public BaseTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    void onItemClicked(int id) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(this, id);
        }
    }
}
