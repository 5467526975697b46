/*
 * A toggle drawn entirely in onDraw as a rounded track with a white round thumb; CompoundButton
 * supplies the checked state and toggles it on click. The track uses the primary color when
 * checked and light grey otherwise, and it is faded when disabled.
 */
package com.telvavex.hbb.android.common.widget.switchbutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import com.cmcc.hbb.android.phone.teachers.R;

/**
 * 开关按钮：圆角轨道加圆形滑块，打开时轨道为主题色、滑块在右侧；点击切换并回调 OnCheckedChangeListener
 */
public class SwitchButton extends CompoundButton {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setFocusable(true);
        // Clearing the button drawable and the background leaves only what onDraw paints.
        setButtonDrawable(null);
        setBackgroundDrawable(null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Defaults to 50×30dp; resolveSize adjusts this to the parent's spec.
        int width = resolveSize((int) (50 * density), widthMeasureSpec);
        int height = resolveSize((int) (30 * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        float radius = h / 2;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(isChecked() ? getResources().getColor(R.color.primaryColor) : 0xFFDDDDDD);
        if (!isEnabled()) {
            // The alpha applies to the track only; the later setColor for the thumb resets alpha
            // to opaque.
            mPaint.setAlpha(120);
        }
        mRect.set(0, 0, w, h);
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
        // The thumb sits 8% of the height inside the track edge; e.g. with w 150 and h 90, radius
        // is 45, thumb radius 37.8, and centre x is 105 when checked and 45 when not.
        float inset = h * 0.08f;
        float thumbRadius = radius - inset;
        float cx = isChecked() ? w - radius : radius;
        mPaint.setColor(0xFFFFFFFF);
        canvas.drawCircle(cx, radius, thumbRadius, mPaint);
    }
}
