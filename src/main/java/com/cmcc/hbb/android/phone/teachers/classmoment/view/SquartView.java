/*
 * A LinearLayout whose measured height is made to follow its width, so it lays out as a square
 * box.
 */
package com.cmcc.hbb.android.phone.teachers.classmoment.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 *
 * 正方形view
 */

public class SquartView extends LinearLayout {
    private static final String TAG = "SquartView";

    public SquartView(Context context) {
        super(context);
    }

    public SquartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The normal measure runs first so children are measured, then the width measure spec is
        // passed as both width and height, replacing the height result.
        setMeasuredDimension(widthMeasureSpec, widthMeasureSpec);
    }
}
