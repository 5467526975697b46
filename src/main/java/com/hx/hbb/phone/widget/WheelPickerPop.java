/*
 * Shows a string-array resource as a NumberPicker wheel in a full-width popup anchored to the
 * bottom of the activity window, with Cancel and OK text buttons above the wheel. The wheel's
 * values run from 0 to length − 1, so the picked value is also the array index. OK dismisses the
 * popup and then passes that index and its string to the listener. setSelectedItem moves the
 * wheel, typically before show() is called.
 */
package com.hx.hbb.phone.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.ArrayRes;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.teachers.R;

/**
 * 底部弹出的滚轮选择器，选项来自字符串数组；点“确定”时回调选中的位置和文字
 */
public class WheelPickerPop extends PopupWindow {

    private final Activity mActivity;
    /**
     * These are the array strings in resource order. The wheel shows them, and OK reports from
     * them by index.
     */
    private final String[] mItems;
    private final NumberPicker mPicker;
    /**
     * This may be null; OK then only dismisses the popup.
     */
    private OnOptionListener mOptionListener;

    /**
     * 确定选择了 position 项
     */
    public interface OnOptionListener {
        void onOptionPicked(int position, String result);
    }

    public WheelPickerPop(Activity activity, @ArrayRes int arrayRes) {
        super(activity);
        mActivity = activity;
        mItems = activity.getResources().getStringArray(arrayRes);

        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(0xFFFFFFFF);

        LinearLayout bar = new LinearLayout(activity);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = newButton(R.string.common_action_cancel);
        TextView ok = newButton(R.string.common_action_ok);
        // A width of 0 with weight 1 gives each button half the bar. The gravity calls below push
        // Cancel to the left edge and OK to the right edge.
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(ok, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        cancel.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        ok.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        content.addView(bar);

        mPicker = new NumberPicker(activity);
        mPicker.setMinValue(0);
        mPicker.setMaxValue(mItems.length - 1);
        // The displayed values span exactly max − min + 1 entries, matching what NumberPicker
        // expects.
        mPicker.setDisplayedValues(mItems);
        // Without wrapping, the wheel stops at the first and last item instead of cycling.
        mPicker.setWrapSelectorWheel(false);
        // Blocking descendant focus keeps the picker's inner text field from taking focus, so the
        // value cannot be typed in.
        mPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        content.addView(mPicker, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed first. The picker's value can still be read afterwards.
                dismiss();
                if (mOptionListener != null) {
                    int position = mPicker.getValue();
                    mOptionListener.onOptionPicked(position, mItems[position]);
                }
            }
        });

        setContentView(content);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A focusable popup with a background drawable can be dismissed by an outside touch or by
        // the back key. The transparent ColorDrawable serves as that background without changing
        // the look.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    private TextView newButton(int textRes) {
        TextView button = new TextView(mActivity);
        button.setText(textRes);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setTextColor(mActivity.getResources().getColor(R.color.primaryColor));
        // The result is truncated rather than rounded. For example, 14 × 1.5 gives 21 pixels.
        int padding = (int) (14 * mActivity.getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        return button;
    }

    public void setOptionListener(OnOptionListener listener) {
        mOptionListener = listener;
    }

    /**
     * 滚轮停在文字为 item 的项上，没有这一项时不变
     */
    public void setSelectedItem(String item) {
        // The match is exact, and the first equal entry wins. A null or unknown item leaves the
        // wheel where it was.
        for (int i = 0; i < mItems.length; i++) {
            if (mItems[i].equals(item)) {
                mPicker.setValue(i);
                return;
            }
        }
    }

    /**
     * 从页面底部弹出
     */
    public void show() {
        // The decor view only provides the window token. Gravity.BOTTOM with zero offsets places
        // the popup at the bottom of the screen.
        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
}
