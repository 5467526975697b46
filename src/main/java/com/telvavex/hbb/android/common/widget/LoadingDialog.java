/*
 * A dialog that shows a spinner and an optional one-line message on a rounded translucent dark
 * box, inside an invisible window that does not dim the page. Every show variant leads into
 * show(String), which sets the message and shows the dialog unless the host Activity is finishing.
 * dismiss likewise skips the call when the Activity is already destroyed. getHostActivity finds
 * that Activity by unwrapping the dialog's context.
 */
package com.telvavex.hbb.android.common.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载中的对话框：转圈和一行可选的提示文字
 */
public class LoadingDialog extends Dialog {

    private final TextView mTvMessage;

    public LoadingDialog(Context context) {
        super(context);
        // Must be called before setContentView, because window features cannot be requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (20 * density);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.setPadding(padding, padding, padding, padding);
        // Keeps the box from shrinking to the spinner's width when there is no message.
        content.setMinimumWidth((int) (100 * density));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(8 * density);
        content.setBackgroundDrawable(bg);

        content.addView(new ProgressBar(context));
        mTvMessage = new TextView(context);
        mTvMessage.setTextColor(0xFFFFFFFF);
        mTvMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mTvMessage.setPadding(0, (int) (10 * density), 0, 0);
        mTvMessage.setVisibility(View.GONE);
        content.addView(mTvMessage);

        setContentView(content);
        Window window = getWindow();
        if (window != null) {
            // A transparent window background and zero dim leave only the rounded box visible over
            // the page.
            window.setBackgroundDrawable(new ColorDrawable(0x00000000));
            window.setDimAmount(0f);
        }
    }

    /**
     * 不带文字地显示
     */
    @Override
    public void show() {
        // The cast selects show(String) rather than show(int); null hides the message line.
        show((String) null);
    }

    public void show(@StringRes int messageRes) {
        show(getContext().getString(messageRes));
    }

    public void show(String message) {
        mTvMessage.setText(message);
        // A null or empty message hides the TextView, so no blank gap sits under the spinner.
        mTvMessage.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        Activity activity = getHostActivity();
        // When no Activity is found, the dialog is shown anyway.
        if (activity == null || !activity.isFinishing()) {
            super.show();
        }
    }

    /**
     * 页面已经销毁时窗口也已移除，不再操作
     */
    @Override
    public void dismiss() {
        Activity activity = getHostActivity();
        // Activity.isDestroyed exists only from API 17, so older releases skip that check.
        if (isShowing() && (activity == null || Build.VERSION.SDK_INT < 17 || !activity.isDestroyed())) {
            super.dismiss();
        }
    }

    private Activity getHostActivity() {
        Context context = getContext();
        // Walks down wrapper layers, such as a theme wrapper around an Activity, until it reaches
        // an Activity or a context that is not a wrapper.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }
}
