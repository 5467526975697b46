/*
 * TextView that carries at most one of three custom drawable states, so a state-aware colour list
 * or drawable can style it. Each setter stores a one-entry state array or null and calls
 * refreshDrawableState, which makes the framework call onCreateDrawableState to merge that entry
 * into the view's states.
 */
package com.hx.hbb.phone.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.teachers.R;

/**
 * 有几种自定义状态（ColorTextViewState 的 state_1、state_2、state_4）的 TextView，
 * 一次只处于其中一种，文字颜色与图标可以用带这些状态的 selector 区分。
 * 布局没有给 textColor 时用 common_sel_color_text_view。
 */
public class ColorTextView extends TextView {

    private static final int[] STATE_1 = {R.attr.state_1};
    private static final int[] STATE_2 = {R.attr.state_2};
    private static final int[] STATE_4 = {R.attr.state_4};

    private int[] mState;

    public ColorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The default colour selector is used only when the layout gives no android:textColor, so
        // a colour set in the layout wins.
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "textColor") == null) {
            setTextColor(getResources().getColorStateList(R.color.common_sel_color_text_view));
        }
    }

    public void setState_1(boolean on) {
        // Passing false clears the current state whichever one it is, so setState_2(false) also
        // removes an active state_1.
        setState(on ? STATE_1 : null);
    }

    public void setState_2(boolean on) {
        setState(on ? STATE_2 : null);
    }

    public void setState_4(boolean on) {
        setState(on ? STATE_4 : null);
    }

    private void setState(int[] state) {
        mState = state;
        refreshDrawableState();
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved because each custom state array holds exactly one entry for
        // mergeDrawableStates to append.
        int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (mState != null) {
            mergeDrawableStates(drawableState, mState);
        }
        return drawableState;
    }
}
