/*
 * EditText that shows a right-side clear icon only while it is focused and holds text, updating on
 * every text and focus change; releasing a touch over the icon empties the field.
 */
package com.telvavex.hbb.android.common.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.cmcc.hbb.android.phone.teachers.R;

/**
 * 有内容且获得焦点时右侧显示清除按钮的输入框，点按钮清空内容
 */
public class ClearableEditText extends EditText {

    private final Drawable mClearDrawable;

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mClearDrawable = ContextCompat.getDrawable(context, R.mipmap.icon_et_clear);
        // setCompoundDrawables uses the drawable's existing bounds, so they are set here from its
        // intrinsic size.
        mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        // Every text change re-checks whether the icon should show.
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClearIcon();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Sets the initial state for text that was provided before this point.
        updateClearIcon();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // Losing focus hides the icon, and gaining focus shows it again if there is text.
        updateClearIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Index 2 is the right-hand compound drawable; it is null while the icon is hidden.
        Drawable right = getCompoundDrawables()[2];
        if (right != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getPaddingRight() - right.getBounds().width()) {
            // Clearing the text fires the watcher, which hides the icon again.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }

    private void updateClearIcon() {
        if (mClearDrawable == null) {
            // 父类构造期间还没有准备好
            return;
        }
        Drawable[] drawables = getCompoundDrawables();
        // Needs both focus and at least one character.
        boolean show = isFocused() && length() > 0;
        // The left, top and bottom drawables are kept as they are.
        setCompoundDrawables(drawables[0], drawables[1], show ? mClearDrawable : null, drawables[3]);
    }
}
