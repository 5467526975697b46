/*
 * A pill-shaped outlined label whose look follows its selected state. Each setter and setSelected
 * call refresh, which builds a new background and text color from mColor, mInverseColor and
 * mBorderWidth.
 */
package com.telvavex.hbb.android.common.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 圆角边框的标签文字。未选中时白底、color 色的边框和文字；选中时填充 color，文字为 inverseColor。
 */
public class RoundTextView extends TextView {

    private int mColor = 0xFF3DBE8B;
    private int mInverseColor = 0xFFFFFFFF;
    /**
     * In pixels; defaults to 1dp, e.g. 2 px at density 2. A value of 0 or less draws no border.
     */
    private int mBorderWidth;

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBorderWidth = (int) getResources().getDisplayMetrics().density;
        refresh();
    }

    public void setColor(int color) {
        mColor = color;
        refresh();
    }

    public void setInverseColor(int inverseColor) {
        mInverseColor = inverseColor;
        refresh();
    }

    public void setBorderWidth(int borderWidth) {
        mBorderWidth = borderWidth;
        refresh();
    }

    @Override
    public void setSelected(boolean selected) {
        // refresh runs after super, so isSelected already reports the new state.
        super.setSelected(selected);
        refresh();
    }

    private void refresh() {
        GradientDrawable bg = new GradientDrawable();
        // A 100dp radius is larger than half the height of a normal label, so the ends come out
        // fully round.
        bg.setCornerRadius(100 * getResources().getDisplayMetrics().density);
        // The unselected fill is fully transparent; the selected fill uses mColor.
        bg.setColor(isSelected() ? mColor : 0x00FFFFFF);
        if (mBorderWidth > 0) {
            bg.setStroke(mBorderWidth, mColor);
        }
        setBackgroundDrawable(bg);
        setTextColor(isSelected() ? mInverseColor : mColor);
    }
}
