/*
 * Builds a full-screen popup whose dimmed root centers a white rounded column of text rows made
 * from the given list. A row tap reports that row's text and then dismisses; a tap on the dimmed
 * area only dismisses. The dismiss listener passes every dismissal on to onDismiss, so a selection
 * yields onItemSelected followed by onDismiss.
 */
package com.hx.hbb.phone.hbbcommonlibrary.window;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

/**
 * 屏幕中间弹出的文字菜单（背景变暗），点一项后关闭菜单并回调这一项的文字
 */
public class CenterMenuPopWin extends PopupWindow {

    private OnItemSelectedListener mOnItemSelectedListener;

    /**
     * 选中了一项，或菜单关闭了
     */
    public interface OnItemSelectedListener {
        void onItemSelected(String itemText);

        void onDismiss();
    }

    public CenterMenuPopWin(Activity activity, List<String> items) {
        super(activity);
        float density = activity.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(activity);
        root.setGravity(Gravity.CENTER);
        // Semi-transparent black over the whole screen, since the popup is MATCH_PARENT both ways.
        root.setBackgroundColor(0x66000000);
        // Taps outside the card land on the root and close it; row taps are consumed by the rows.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        LinearLayout menu = new LinearLayout(activity);
        menu.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xFFFFFFFF);
        bg.setCornerRadius(6 * density);
        menu.setBackgroundDrawable(bg);
        int padding = (int) (16 * density);
        // Rows follow list order; an empty list gives an empty card, and duplicate texts give
        // separate rows reporting the same string.
        for (final String item : items) {
            TextView row = new TextView(activity);
            row.setText(item);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            row.setTextColor(0xFF333333);
            row.setGravity(Gravity.CENTER);
            row.setPadding(padding, padding, padding, padding);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemSelectedListener != null) {
                        mOnItemSelectedListener.onItemSelected(item);
                    }
                    dismiss();
                }
            });
            menu.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // Card width is 70% of the screen: 1080 px gives 756 px.
        root.addView(menu, new LinearLayout.LayoutParams(
                (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.7f),
                ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Fires on any dismissal, including the one after a selection.
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mOnItemSelectedListener != null) {
                    mOnItemSelectedListener.onDismiss();
                }
            }
        });
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mOnItemSelectedListener = listener;
    }

    public void showPopupWindow(View parent) {
        showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    /**
     * Dismisses only when the popup is showing.
     */
    public void dimissPopup() {
        if (isShowing()) {
            dismiss();
        }
    }
}
