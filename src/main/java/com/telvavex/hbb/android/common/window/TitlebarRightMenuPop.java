/*
 * Builds the popup content entirely in code. A vertical LinearLayout with a white, rounded,
 * grey-outlined background holds one TextView row per MenuItem, in list order. Sizes are dp values
 * multiplied by the screen density. A click on a row first dismisses the popup, then passes that
 * row's MenuItem to the listener. The listener is read at click time, so it may be set after
 * construction.
 */
package com.telvavex.hbb.android.common.window;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.telvavex.hbb.android.common.model.MenuItem;

import java.util.List;

/**
 * 标题栏右侧的下拉菜单：每项是图标加文字，点一项后关闭菜单并回调
 */
public class TitlebarRightMenuPop extends PopupWindow {

    /**
     * Null until set; a click then only closes the menu.
     */
    private onItemSelectListener mOnItemSelectListener;

    /**
     * 选中了菜单项
     */
    public interface onItemSelectListener {
        void select(MenuItem item);
    }

    public TitlebarRightMenuPop(Context context, List<MenuItem> items) {
        super(context);
        // Pixels per dp. For example, at density 3.0 the 4 dp corner radius becomes 12 px.
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xFFFFFFFF);
        bg.setCornerRadius(4 * density);
        // Border width is truncated to whole pixels: density 1.5 gives a 1 px line.
        bg.setStroke((int) density, 0xFFE5E5E5);
        content.setBackgroundDrawable(bg);

        // For example, 14 dp at density 2.0 is 28 px, and the right side gets twice that, 56 px.
        int padding = (int) (14 * density);
        for (final MenuItem item : items) {
            TextView row = new TextView(context);
            row.setText(item.getText());
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            row.setTextColor(0xFF333333);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(padding, padding, padding * 2, padding);
            // An icon id of 0 means text only, without the 8 dp icon gap.
            if (item.getIconResId() != 0) {
                row.setCompoundDrawablesWithIntrinsicBounds(item.getIconResId(), 0, 0, 0);
                row.setCompoundDrawablePadding((int) (8 * density));
            }
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing before the callback means a listener that opens another screen
                    // does so with the menu already closed.
                    dismiss();
                    if (mOnItemSelectListener != null) {
                        mOnItemSelectListener.select(item);
                    }
                }
            });
            content.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable together with outside-touchable lets a touch outside the popup or the back key
        // close it.
        setFocusable(true);
        setOutsideTouchable(true);
        // PopupWindow needs a non-null background to dismiss on outside touches on older Android
        // versions; a transparent one keeps the rounded look.
        setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0x00000000));
    }

    public void setOnItemSelectListener(onItemSelectListener listener) {
        mOnItemSelectListener = listener;
    }
}
