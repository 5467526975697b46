/*
 * Builds a comment bar in code, an EditText and a send label in one row, inside a focusable popup
 * pinned to the bottom of the parent view. A text watcher keeps the send label enabled and colored
 * only while the trimmed text is non-empty. showPopupWindow clears the field, shows the popup and
 * asks for the keyboard after a short delay; dismiss hides the keyboard first. Sending never
 * closes the popup, so the caller must call dismiss itself.
 */
package com.hx.hbb.phone.hbbcommonlibrary.window;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.teachers.R;

/**
 * 底部弹出的评论输入框：输入框加“发送”按钮，弹出时打开软键盘；
 * 内容不为空白时“发送”可点，点了回调输入的文字，由调用方决定何时关闭
 */
public class BottomInputWindow extends PopupWindow {

    private final Activity mActivity;
    private final View mParent;
    private final EditText mEditText;
    private final TextView mBtnSend;
    private OnBtnClickListener mOnBtnClickListener;

    /**
     * 点了“发送”，text 为输入的内容
     */
    public interface OnBtnClickListener {
        void onClick(String text);
    }

    public BottomInputWindow(Activity activity, View parent) {
        super(activity);
        mActivity = activity;
        mParent = parent;
        float density = activity.getResources().getDisplayMetrics().density;
        // 8 dp in pixels; at density 3 this is 24 px, and the send label gets twice that, 48 px,
        // on its left.
        int padding = (int) (8 * density);

        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.HORIZONTAL);
        content.setGravity(Gravity.CENTER_VERTICAL);
        content.setBackgroundColor(0xFFF2F2F2);
        content.setPadding(padding, padding, padding, padding);

        mEditText = new EditText(activity);
        mEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mEditText.setMaxLines(4);
        // Width 0 with weight 1 lets the field take all the width the send label leaves.
        content.addView(mEditText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        mBtnSend = new TextView(activity);
        mBtnSend.setText(R.string.common_action_send);
        mBtnSend.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mBtnSend.setPadding(padding * 2, padding, padding, padding);
        content.addView(mBtnSend, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        mBtnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = mEditText.getText().toString();
                // Blank text is ignored, but non-blank text is passed on untrimmed, keeping its
                // spaces and line breaks.
                if (mOnBtnClickListener != null && !TextUtils.isEmpty(text.trim())) {
                    mOnBtnClickListener.onClick(text);
                }
            }
        });
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshSendButton();
            }
        });
        // Sets the disabled state for the empty field at start, since the watcher only runs on
        // later edits.
        refreshSendButton();

        setContentView(content);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable is needed for the EditText inside the popup to receive keyboard input; outside
        // taps then close the popup.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Resize mode with INPUT_METHOD_NEEDED lets the popup sit above the keyboard rather than
        // under it.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
    }

    private void refreshSendButton() {
        boolean enabled = !TextUtils.isEmpty(mEditText.getText().toString().trim());
        mBtnSend.setEnabled(enabled);
        // Grey when disabled; the enabled color is read from resources on each refresh.
        mBtnSend.setTextColor(enabled ? mActivity.getResources().getColor(R.color.primaryColor) : 0xFF999999);
    }

    public void setOnBtnClickListener(OnBtnClickListener listener) {
        mOnBtnClickListener = listener;
    }

    /**
     * 清空输入框、以 hint 为提示从底部弹出并打开软键盘
     */
    public void showPopupWindow(String hint) {
        // Clearing the text also fires the watcher, which disables the send label again.
        mEditText.setText("");
        mEditText.setHint(hint);
        showAtLocation(mParent, Gravity.BOTTOM, 0, 0);
        mEditText.requestFocus();
        // The keyboard request waits 100 ms so the popup is attached and the field focused before
        // showSoftInput runs; an immediate request can be ignored.
        mEditText.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Activity.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(mEditText, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        }, 100);
    }

    /**
     * 关闭前收起软键盘
     */
    @Override
    public void dismiss() {
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Hidden before super.dismiss, while the field still has the popup's window token.
            imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
        }
        super.dismiss();
    }
}
