/*
 * Builds a horizontal row of three text views (a minus button, the value and a plus button) and
 * keeps an integer value inside the range read from the mixValue and maxValue attributes. Each
 * button click steps the value by one through setValue. setValue clamps the value, redraws the
 * number and calls refreshButtons, and only then is the new value reported to the listener.
 * refreshButtons sets the buttons' visibility from mEnable, and sets their enabled state and grey
 * or dark text colour from where the value sits in the range.
 */
package com.hx.hbb.phone.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.teachers.R;

/**
 * 加减器：“-  数值  +”，数值限制在 [mixValue, maxValue] 内，每次点击改变 1 并回调新数值
 */
public class AmountView extends LinearLayout {

    private final TextView mBtnDown;
    private final TextView mTvValue;
    private final TextView mBtnUp;
    private int mMinValue;
    private int mMaxValue;
    /**
     * Always kept within [mMinValue, mMaxValue] by setValue; the raw attribute value read in the
     * constructor is clamped by the setValue call at the end of the constructor.
     */
    private int mValue;
    private boolean mEnable = true;
    private onClickAmountListener mListener;

    /**
     * 点了“+”或“-”后的新数值
     */
    public interface onClickAmountListener {
        void upValue(View view, int value);

        void downValue(View view, int value);
    }

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AmountView);
        mMinValue = a.getInt(R.styleable.AmountView_mixValue, 0);
        mMaxValue = a.getInt(R.styleable.AmountView_maxValue, Integer.MAX_VALUE);
        // Defaults to the minimum when the layout gives no value attribute.
        mValue = a.getInt(R.styleable.AmountView_value, mMinValue);
        a.recycle();

        mBtnDown = newText("-");
        mTvValue = newText("");
        mBtnUp = newText("+");
        // 32dp in pixels, shared by both buttons and by the value's height and minimum width; at
        // density 3.0 this is 96px.
        int size = (int) (32 * getResources().getDisplayMetrics().density);
        addView(mBtnDown, new LayoutParams(size, size));
        addView(mTvValue, new LayoutParams(LayoutParams.WRAP_CONTENT, size));
        addView(mBtnUp, new LayoutParams(size, size));
        mTvValue.setMinWidth(size);

        mBtnDown.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The range check here means a click at the minimum changes nothing and sends no
                // callback; the listener receives the value after clamping.
                if (mEnable && mValue > mMinValue) {
                    setValue(mValue - 1);
                    if (mListener != null) {
                        mListener.downValue(AmountView.this, mValue);
                    }
                }
            }
        });
        mBtnUp.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mEnable && mValue < mMaxValue) {
                    setValue(mValue + 1);
                    if (mListener != null) {
                        mListener.upValue(AmountView.this, mValue);
                    }
                }
            }
        });
        // Applies the clamp to the attribute value and fills the value text, which was created
        // empty.
        setValue(mValue);
    }

    private TextView newText(String text) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setTextColor(0xFF333333);
        return textView;
    }

    public void setClickAmountListener(onClickAmountListener listener) {
        mListener = listener;
    }

    public void setMaxValue(int maxValue) {
        mMaxValue = maxValue;
        if (mValue > maxValue) {
            setValue(maxValue);
        }
    }

    public void setValue(int value) {
        // Clamps into range: with min 0 and max 10, setValue(12) stores 10 and setValue(-3) stores
        // 0.
        mValue = Math.max(mMinValue, Math.min(mMaxValue, value));
        mTvValue.setText(String.valueOf(mValue));
        refreshButtons();
    }

    /**
     * false 时只显示数值，不能加减
     */
    public void setEnable(boolean enable) {
        mEnable = enable;
        refreshButtons();
    }

    private void refreshButtons() {
        // Disabling hides the buttons with INVISIBLE rather than GONE, so the value keeps its
        // place in the row.
        mBtnDown.setVisibility(mEnable ? VISIBLE : INVISIBLE);
        mBtnUp.setVisibility(mEnable ? VISIBLE : INVISIBLE);
        // A button at its end of the range is disabled and drawn grey; for example, when the value
        // equals the minimum, only minus is disabled.
        mBtnDown.setEnabled(mValue > mMinValue);
        mBtnUp.setEnabled(mValue < mMaxValue);
        mBtnDown.setTextColor(mBtnDown.isEnabled() ? 0xFF333333 : 0xFFCCCCCC);
        mBtnUp.setTextColor(mBtnUp.isEnabled() ? 0xFF333333 : 0xFFCCCCCC);
    }
}
