/*
 * A round red badge with white, centred text that is never narrower than it is tall.
 */
package com.telvavex.hbb.android.common.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 红底白字的小角标（未读数），宽度至少等于高度，单个数字时是圆形
 */
public class SquartTextView extends TextView {

    public SquartTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(0xFFFFFFFF);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xFFFE5A5A);
        bg.setCornerRadius(100 * getResources().getDisplayMetrics().density);
        setBackgroundDrawable(bg);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measures the text normally first, then only widens it: e.g. "5" measured at 30×40
        // becomes 40×40, a circle given the large corner radius, while "99" at 50×40 stays a pill.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        if (width < height) {
            setMeasuredDimension(height, height);
        }
    }
}
