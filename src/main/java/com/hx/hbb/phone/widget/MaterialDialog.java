/*
 * Wraps a platform Dialog whose content is built in code: a vertical, rounded white panel holding
 * a title, a message and a button bar with a negative and a positive button. Every part starts
 * GONE and becomes visible only when its setter receives text, so an unused part takes no space.
 * Setters return this for chaining. Button listeners are the caller's own View listeners, and
 * nothing here closes the dialog on a click, so callers use dismiss or cancel.
 */
package com.hx.hbb.phone.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.teachers.R;

/**
 * 提示对话框：标题、内容和最多两个按钮（取消在左，确定在右）。
 * 按钮点击只回调调用方的监听，关闭由调用方 dismiss。各个 set 方法可以链式调用。
 */
public class MaterialDialog {

    private final Context mContext;
    private final Dialog mDialog;
    private final TextView mTvTitle;
    private final TextView mTvMessage;
    private final LinearLayout mButtonBar;
    private final TextView mBtnNegative;
    private final TextView mBtnPositive;

    public MaterialDialog(Context context) {
        mContext = context;
        mDialog = new Dialog(context);
        // Removes the platform title area so only the built panel is shown.
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (20 * density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xFFFFFFFF);
        bg.setCornerRadius(6 * density);
        root.setBackgroundDrawable(bg);
        // The panel is at least 80% of the screen width; on a 1080px-wide screen that is 864px.
        root.setMinimumWidth((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f));

        mTvTitle = new TextView(context);
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTvTitle.setTextColor(0xFF333333);
        mTvTitle.setPadding(padding, padding, padding, 0);
        mTvTitle.setVisibility(View.GONE);
        root.addView(mTvTitle);

        mTvMessage = new TextView(context);
        mTvMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mTvMessage.setTextColor(0xFF666666);
        mTvMessage.setPadding(padding, padding, padding, padding);
        mTvMessage.setVisibility(View.GONE);
        root.addView(mTvMessage);

        mButtonBar = new LinearLayout(context);
        mButtonBar.setOrientation(LinearLayout.HORIZONTAL);
        // Gravity RIGHT packs the buttons at the end of the bar; negative is added first, so it
        // sits left of positive.
        mButtonBar.setGravity(Gravity.RIGHT);
        mBtnNegative = newButton(0xFF999999);
        mBtnPositive = newButton(context.getResources().getColor(R.color.primaryColor));
        mButtonBar.addView(mBtnNegative);
        mButtonBar.addView(mBtnPositive);
        // The bar stays hidden until setButton shows it, so a dialog with no buttons has no empty
        // strip.
        mButtonBar.setVisibility(View.GONE);
        root.addView(mButtonBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        mDialog.setContentView(root);
        Window window = mDialog.getWindow();
        if (window != null) {
            // A transparent window background lets the rounded corners of the panel show instead
            // of the window's own rectangular background.
            window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        }
    }

    private TextView newButton(int color) {
        TextView button = new TextView(mContext);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        button.setTextColor(color);
        int padding = (int) (14 * mContext.getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        button.setVisibility(View.GONE);
        return button;
    }

    public MaterialDialog setTitle(@StringRes int titleRes) {
        return setTitle(mContext.getString(titleRes));
    }

    public MaterialDialog setTitle(String title) {
        mTvTitle.setText(title);
        // Null or empty text hides the title again, so setTitle("") removes a title that was
        // shown.
        mTvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public MaterialDialog setMessage(@StringRes int messageRes) {
        return setMessage(mContext.getString(messageRes));
    }

    public MaterialDialog setMessage(String message) {
        mTvMessage.setText(message);
        mTvMessage.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        return this;
    }

    public MaterialDialog setPositiveButton(@StringRes int textRes, View.OnClickListener listener) {
        return setPositiveButton(mContext.getString(textRes), listener);
    }

    public MaterialDialog setPositiveButton(String text, View.OnClickListener listener) {
        setButton(mBtnPositive, text, listener);
        return this;
    }

    public MaterialDialog setNegativeButton(@StringRes int textRes, View.OnClickListener listener) {
        return setNegativeButton(mContext.getString(textRes), listener);
    }

    public MaterialDialog setNegativeButton(String text, View.OnClickListener listener) {
        setButton(mBtnNegative, text, listener);
        return this;
    }

    /**
     * Setting either button also shows the bar; if only one is set, the other stays GONE and the
     * shown one is still pushed to the right.
     */
    private void setButton(TextView button, String text, View.OnClickListener listener) {
        button.setText(text);
        button.setOnClickListener(listener);
        button.setVisibility(View.VISIBLE);
        mButtonBar.setVisibility(View.VISIBLE);
    }

    public MaterialDialog setCanceledOnTouchOutside(boolean cancel) {
        mDialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * false 时返回键与点外部都不能关闭
     */
    public MaterialDialog setCanCelable(boolean cancelable) {
        mDialog.setCancelable(cancelable);
        return this;
    }

    public MaterialDialog setKeyListener(DialogInterface.OnKeyListener listener) {
        mDialog.setOnKeyListener(listener);
        return this;
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        // The isShowing guard makes dismiss a no-op when the dialog is not on screen, so it can be
        // called more than once.
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public void cancel() {
        // Goes straight to the Dialog's cancel, without the isShowing check used by dismiss.
        mDialog.cancel();
    }
}
