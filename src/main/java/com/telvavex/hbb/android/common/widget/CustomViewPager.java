/*
 * A ViewPager whose swipe paging can be switched off, leaving page changes to code only.
 */
package com.telvavex.hbb.android.common.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可以关闭左右滑动翻页的 ViewPager（关闭后只能在代码里切换页面）
 */
public class CustomViewPager extends ViewPager {

    /**
     * Starts true; when false, both touch handlers return false without calling ViewPager, so no
     * swipe is seen.
     */
    private boolean mPagingEnabled = true;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean enabled) {
        mPagingEnabled = enabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return mPagingEnabled && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false here also keeps the pager from taking moves away from its child pages.
        return mPagingEnabled && super.onInterceptTouchEvent(ev);
    }
}
