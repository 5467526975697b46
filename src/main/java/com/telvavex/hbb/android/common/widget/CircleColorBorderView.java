/*
 * A subclass of the solid-dot view that reuses its paint as a stroke and draws a ring inside the
 * view, drawing nothing until setBorderEnble(true) is called.
 */
package com.telvavex.hbb.android.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * 圆环边框（例如选中学生头像外的一圈），setBorderEnble(false) 时不画
 */
public class CircleColorBorderView extends CircleColorView {

    /**
     * False by default, so a new view is blank.
     */
    private boolean mBorderEnable;

    public CircleColorBorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        // Default stroke of 2dp converted to pixels.
        mPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setBorderWidth(int borderWidth) {
        // Taken as pixels, with no dp conversion.
        mPaint.setStrokeWidth(borderWidth);
        invalidate();
    }

    public void setBorderEnble(boolean enable) {
        mBorderEnable = enable;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!mBorderEnable) {
            return;
        }
        // Inset by half the stroke so the ring stays inside the view; with radius 50 and stroke 4
        // the circle is drawn at 48 and covers 46 to 50.
        float radius = getRadius() - mPaint.getStrokeWidth() / 2;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, mPaint);
    }
}
