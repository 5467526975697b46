/*
 * Builds a centred toast whose view is built in code: a rounded translucent panel with an icon
 * above a white message. Each show cancels the toast this instance showed last.
 */
package com.telvavex.hbb.android.common.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.DrawableRes;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * 屏幕中间带图标的提示，例如操作成功/失败
 */
public class ConstansToast {

    private final Context mContext;
    /**
     * The last toast shown by this instance, kept so that the next show can cancel it.
     */
    private Toast mToast;

    public ConstansToast(Context context) {
        mContext = context.getApplicationContext();
    }

    public void show(@DrawableRes int iconRes, String message) {
        float density = mContext.getResources().getDisplayMetrics().density;
        // 16dp of padding converted to pixels using the screen density.
        int padding = (int) (16 * density);
        LinearLayout content = new LinearLayout(mContext);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.setPadding(padding, padding, padding, padding);
        GradientDrawable bg = new GradientDrawable();
        // Black at alpha 0xCC, i.e. about 80% opaque.
        bg.setColor(0xCC000000);
        bg.setCornerRadius(8 * density);
        content.setBackgroundDrawable(bg);

        ImageView icon = new ImageView(mContext);
        icon.setImageResource(iconRes);
        content.addView(icon);
        TextView text = new TextView(mContext);
        text.setText(message);
        text.setTextColor(0xFFFFFFFF);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        text.setGravity(Gravity.CENTER);
        text.setPadding(0, (int) (8 * density), 0, 0);
        content.addView(text);

        // 新的提示替换正在显示的
        if (mToast != null) {
            mToast.cancel();
        }
        // A new toast is built each time because the view is rebuilt for each message.
        mToast = new Toast(mContext);
        mToast.setView(content);
        // Centred on screen with no offset.
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.setDuration(Toast.LENGTH_SHORT);
        mToast.show();
    }
}
