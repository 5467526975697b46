/*
 * Shows SelectItem objects as text rows in a drop-down popup of fixed dp width, coloring each row
 * by its item's isSelected flag. swapDatas rebuilds all rows from the held list, both when the
 * list is replaced and before each show, so flags changed elsewhere are reflected. A tap flags
 * only that item across the held list, rebuilds, reports it and dismisses, and the dismissal then
 * reports onDismiss.
 */
package com.hx.hbb.phone.hbbcommonlibrary.window;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hx.hbb.phone.hbbcommonlibrary.model.SelectItem;

import java.util.List;

/**
 * 从标题栏下拉的单选列表：选中项用 selectedColor 标出，点一项后选中它、关闭列表并回调
 */
public class CommonSelectPopWin extends PopupWindow {

    /**
     * 选中项显示为橙色
     */
    public static final int ORANGE_COLOR_ON_SELECTED = 0xFFFF9800;

    private final Activity mActivity;
    private final int mSelectedColor;
    private final LinearLayout mContent;
    private List<SelectItem> mDatas;
    private OnItemSelectedListener mOnItemSelectedListener;

    /**
     * 选中了一项，或列表关闭了
     */
    public interface OnItemSelectedListener {
        void onItemSelected(SelectItem selectItem);

        void onDismiss();
    }

    /**
     * widthDp 为列表宽度，单位 dp
     */
    public CommonSelectPopWin(Activity activity, List<SelectItem> datas, int selectedColor, int widthDp) {
        super(activity);
        mActivity = activity;
        mSelectedColor = selectedColor;
        mContent = new LinearLayout(activity);
        mContent.setOrientation(LinearLayout.VERTICAL);
        mContent.setBackgroundColor(0xFFFFFFFF);
        setContentView(mContent);
        // dp to pixels: 150 dp at density 2 gives 300 px.
        setWidth((int) (widthDp * activity.getResources().getDisplayMetrics().density));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mOnItemSelectedListener != null) {
                    mOnItemSelectedListener.onDismiss();
                }
            }
        });
        // Rows are built at construction so the popup has content at once.
        swapDatas(datas);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mOnItemSelectedListener = listener;
    }

    public void swapDatas(List<SelectItem> datas) {
        mDatas = datas;
        // Old rows are dropped before rebuilding, so repeated calls never stack rows.
        mContent.removeAllViews();
        float density = mActivity.getResources().getDisplayMetrics().density;
        int padding = (int) (12 * density);
        for (final SelectItem item : datas) {
            TextView row = new TextView(mActivity);
            row.setText(item.itemText);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            row.setGravity(Gravity.CENTER);
            row.setPadding(padding, padding, padding, padding);
            row.setTextColor(item.isSelected ? mSelectedColor : 0xFF333333);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Compares references, so only the tapped object is flagged even when another
                    // item has the same text.
                    for (SelectItem data : mDatas) {
                        data.isSelected = data == item;
                    }
                    // Rebuilds so row colors match the new flags if the popup is shown again.
                    swapDatas(mDatas);
                    if (mOnItemSelectedListener != null) {
                        mOnItemSelectedListener.onItemSelected(item);
                    }
                    dismiss();
                }
            });
            mContent.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * 在 anchor 下方弹出，显示所持列表此时的内容；gravity 为 Gravity.BOTTOM 时水平居中，Gravity.RIGHT 时右对齐
     */
    public void showPopupWindow(View anchor, int gravity) {
        showPopupWindow(anchor, gravity, 0, 0);
    }

    public void showPopupWindow(View anchor, int gravity, int xoff, int yoff) {
        // Rebuilds first so edits made to the held items since the last show appear.
        swapDatas(mDatas);
        int x;
        // Only the horizontal bits count, so Gravity.BOTTOM has none and falls to centering. With
        // a 360 px anchor and a 300 px popup, right alignment gives x = 60 and centering gives x =
        // 30.
        if ((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT) {
            x = anchor.getWidth() - getWidth();
        } else if ((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT) {
            x = 0;
        } else {
            x = (anchor.getWidth() - getWidth()) / 2;
        }
        // x is relative to the anchor's left edge; xoff and yoff shift it further.
        showAsDropDown(anchor, x + xoff, yoff);
    }
}
