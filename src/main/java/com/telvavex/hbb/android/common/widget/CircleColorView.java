/*
 * A view that paints a filled circle with a paint its subclass also uses, at a default colour that
 * setColor can change.
 */
package com.telvavex.hbb.android.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 纯色的实心圆点
 */
public class CircleColorView extends View {

    /**
     * Package-private so CircleColorBorderView can switch it to a stroke.
     */
    final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(0xFF3DBE8B);
    }

    public void setColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    /**
     * Half the smaller padded side; a 100x60 view with no padding gives 30.
     */
    float getRadius() {
        return Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The centre is the view's middle, ignoring padding, so uneven padding moves the circle
        // off the padded area's centre.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, getRadius(), mPaint);
    }
}
