/*
 * Builds its rows in the constructor from the given list, so changing the list afterwards does not
 * change the menu. The listener field is read only when a row is tapped or the window closes, so
 * it may be set after construction; a null listener makes both events silent. showPopupWindow
 * places the window below an anchor, aligned by horizontal gravity.
 */
package com.app.cmandroid.phone.worknotification.window;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.app.cmandroid.phone.worknotification.model.WNSelectItem;

import java.util.List;

/**
 * desc  : 标题栏右上角“+”弹出的发布菜单
 * One row per item (its icon, when set, left of the text). A tap closes the menu and reports the
 * item; closing the menu in any way reports onDismiss.
 */
public class WNRightMenuPopWin extends PopupWindow {

    private final Activity mActivity;
    private final LinearLayout mContent;
    private OnItemSelectedListener mOnItemSelectedListener;

    public interface OnItemSelectedListener {
        void onItemSelected(WNSelectItem item);

        void onDismiss();
    }

    /**
     * @param widthDp 菜单宽度，单位 dp
     */
    public WNRightMenuPopWin(Activity activity, List<WNSelectItem> datas, int widthDp) {
        super(activity);
        mActivity = activity;
        mContent = new LinearLayout(activity);
        mContent.setOrientation(LinearLayout.VERTICAL);
        mContent.setBackgroundColor(0xFFFFFFFF);
        setContentView(mContent);
        // Converts dp to pixels and truncates: 125 dp at density 1.5 is 187.5, which becomes 187
        // px.
        setWidth((int) (widthDp * activity.getResources().getDisplayMetrics().density));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // A background drawable, even a transparent one, is what lets outside touches and the back
        // key close the window on older Android versions.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mOnItemSelectedListener != null) {
                    mOnItemSelectedListener.onDismiss();
                }
            }
        });
        initItems(datas);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mOnItemSelectedListener = listener;
    }

    private void initItems(List<WNSelectItem> datas) {
        float density = mActivity.getResources().getDisplayMetrics().density;
        // 12 dp of padding; at density 3 that is 36 px, with an 18 px gap before an icon.
        int padding = (int) (12 * density);
        for (final WNSelectItem item : datas) {
            TextView row = new TextView(mActivity);
            row.setText(item.itemText);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            row.setTextColor(0xFF333333);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(padding, padding, padding, padding);
            // Zero means no icon, since valid resource ids are never 0.
            if (item.itemIconResId != 0) {
                row.setCompoundDrawablesWithIntrinsicBounds(item.itemIconResId, 0, 0, 0);
                row.setCompoundDrawablePadding(padding / 2);
            }
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // dismiss first runs the OnDismissListener set in the constructor, so the
                    // listener hears onDismiss before onItemSelected.
                    dismiss();
                    if (mOnItemSelectedListener != null) {
                        mOnItemSelectedListener.onItemSelected(item);
                    }
                }
            });
            mContent.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * 在 anchor 下方弹出；gravity 含 Gravity.RIGHT 时与 anchor 右对齐，含 Gravity.LEFT 时左对齐，否则居中
     */
    public void showPopupWindow(View anchor, int gravity, int xoff, int yoff) {
        int x;
        // The mask keeps only the horizontal bits, so TOP | RIGHT still matches; a 300 px anchor
        // with a 240 px window gives x = 60, which lines up the right edges.
        if ((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT) {
            x = anchor.getWidth() - getWidth();
        } else if ((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT) {
            x = 0;
        } else {
            // A 300 px anchor and a 240 px window give x = 30; a window wider than the anchor gets
            // a negative x and sticks out on both sides.
            x = (anchor.getWidth() - getWidth()) / 2;
        }
        showAsDropDown(anchor, x + xoff, yoff);
    }
}
