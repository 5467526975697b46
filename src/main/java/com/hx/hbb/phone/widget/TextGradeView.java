/*
 * Grid of text options: a vertical stack of horizontal rows, each holding up to mSigleTextNum
 * equal-width TextViews. The TextViews live in mItems, and selections live in mSelected as 1-based
 * positions. relayout rebuilds the rows from mItems whenever items, spacing or row size change,
 * and refreshItems restyles each item from mSelected. Each item's click listener replaces the
 * selection in single mode or toggles it in multi mode, then calls the matching listener.
 */
package com.hx.hbb.phone.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.teachers.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 文字评分：一组文字选项按每行 sigleTextNum 个排列。
 * 单选模式（setSelectMode(true)）点一项回调 clickSigleTextGrade，多选模式点一项切换选中并回调所有选中项；
 * 位置都从 1 开始。
 */
public class TextGradeView extends LinearLayout {

    private final List<TextView> mItems = new ArrayList<>();
    /**
     * Holds 1-based positions in the order they were chosen, without duplicates; the multi
     * listener receives sorted copies.
     */
    private final List<Integer> mSelected = new ArrayList<>();
    private int mFixedSpacing;
    /**
     * Items per row; kept at least 1 so the modulo in relayout never divides by zero.
     */
    private int mSigleTextNum = 4;
    private boolean mSingleSelect;
    private boolean mEnable = true;
    private onClickMultiTextGradeListener mMultiListener;
    private onClickSigleTextGradeListener mSingleListener;

    /**
     * 多选模式下选中项变化，multiSelet 为选中项的位置（从 1 开始，升序）
     */
    public interface onClickMultiTextGradeListener {
        void checkMultiTextGrade(List<Integer> multiSelet);
    }

    /**
     * 单选模式下点选了 index 项（从 1 开始）
     */
    public interface onClickSigleTextGradeListener {
        void clickSigleTextGrade(View view, int index);
    }

    public TextGradeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * 选项之间的间距，单位 dp
     */
    public void setFixedSpacing(int spacingDp) {
        // Stored in pixels: 8dp at density 3.0 is 24px.
        mFixedSpacing = (int) (spacingDp * getResources().getDisplayMetrics().density);
        relayout();
    }

    /**
     * 每行放几个选项
     */
    public void setSigleTextNum(int num) {
        mSigleTextNum = Math.max(1, num);
        relayout();
    }

    /**
     * true 为单选，false 为多选
     */
    public void setSelectMode(boolean singleSelect) {
        // Changing mode keeps the current selections, so switching to single mode can leave
        // several items selected until the next click.
        mSingleSelect = singleSelect;
    }

    public void setEnable(boolean enable) {
        // Only blocks clicks; setSelect from code still works.
        mEnable = enable;
    }

    public void setClickMultiTextGradeListener(onClickMultiTextGradeListener listener) {
        mMultiListener = listener;
    }

    public void setClickSigleTextGradeListener(onClickSigleTextGradeListener listener) {
        mSingleListener = listener;
    }

    /**
     * 设置选项；clear 为 true 时先清掉原有的选项与选中
     */
    public void addInfos(List<String> infos, boolean clear) {
        if (clear) {
            mItems.clear();
            // Without clear, new items are appended and existing selections stay.
            mSelected.clear();
        }
        if (infos != null) {
            for (String info : infos) {
                // Each item's 1-based position is fixed at creation as the list size plus one;
                // with 3 items already present, the next one is position 4.
                mItems.add(newItem(info, mItems.size() + 1));
            }
        }
        relayout();
    }

    /**
     * 选中 index 项（从 1 开始）；单选模式下替换原来的选中
     */
    public void setSelect(int index) {
        // Out-of-range positions, including 0, are ignored.
        if (index < 1 || index > mItems.size()) {
            return;
        }
        if (mSingleSelect) {
            mSelected.clear();
        }
        // The contains check keeps mSelected free of duplicates when setSelect repeats a position.
        if (!mSelected.contains(index)) {
            mSelected.add(index);
        }
        refreshItems();
    }

    private TextView newItem(String text, final int index) {
        TextView item = new TextView(getContext());
        item.setText(text);
        item.setGravity(Gravity.CENTER);
        item.setSingleLine(true);
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        int padding = (int) (6 * getResources().getDisplayMetrics().density);
        item.setPadding(padding, padding, padding, padding);
        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mEnable) {
                    return;
                }
                if (mSingleSelect) {
                    mSelected.clear();
                    mSelected.add(index);
                    refreshItems();
                    if (mSingleListener != null) {
                        mSingleListener.clickSigleTextGrade(v, index);
                    }
                } else {
                    if (mSelected.contains(index)) {
                        // Integer.valueOf forces remove(Object); remove(int) would treat the
                        // position as a list index.
                        mSelected.remove(Integer.valueOf(index));
                    } else {
                        mSelected.add(index);
                    }
                    refreshItems();
                    if (mMultiListener != null) {
                        // The listener gets a sorted copy, so changes it makes do not touch
                        // mSelected; toggling 3 and then 1 reports [1, 3].
                        List<Integer> selected = new ArrayList<>(mSelected);
                        Collections.sort(selected);
                        mMultiListener.checkMultiTextGrade(selected);
                    }
                }
            }
        });
        return item;
    }

    private void relayout() {
        // Rows are emptied first because each item TextView is reused and a view can have only one
        // parent; adding it to a new row while it is still in an old one would throw.
        for (int i = 0; i < getChildCount(); i++) {
            ((LinearLayout) getChildAt(i)).removeAllViews();
        }
        removeAllViews();
        LinearLayout row = null;
        for (int i = 0; i < mItems.size(); i++) {
            // A new row starts every mSigleTextNum items, and every row after the first gets a top
            // gap.
            if (i % mSigleTextNum == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                LayoutParams rowParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                if (i > 0) {
                    rowParams.topMargin = mFixedSpacing;
                }
                addView(row, rowParams);
            }
            LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
            // The last column of a row has no right margin, so gaps appear only between columns.
            if (i % mSigleTextNum != mSigleTextNum - 1) {
                params.rightMargin = mFixedSpacing;
            }
            row.addView(mItems.get(i), params);
        }
        // 最后一行不满时用空位补齐，各列保持同宽
        if (row != null) {
            // With 10 items and 4 per row the remainder is 2, so two spacers fill columns 2 and 3;
            // when the items divide evenly the remainder is 0 and no spacers are added.
            for (int i = mItems.size() % mSigleTextNum; i != 0 && i < mSigleTextNum; i++) {
                LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
                if (i != mSigleTextNum - 1) {
                    params.rightMargin = mFixedSpacing;
                }
                row.addView(new View(getContext()), params);
            }
        }
        refreshItems();
    }

    private void refreshItems() {
        int themeColor = getResources().getColor(R.color.primaryColor);
        for (int i = 0; i < mItems.size(); i++) {
            // mSelected holds 1-based positions, hence i + 1.
            boolean selected = mSelected.contains(i + 1);
            TextView item = mItems.get(i);
            GradientDrawable bg = new GradientDrawable();
            bg.setCornerRadius(4 * getResources().getDisplayMetrics().density);
            bg.setColor(selected ? themeColor : 0xFFFFFFFF);
            bg.setStroke((int) getResources().getDisplayMetrics().density, selected ? themeColor : 0xFFCCCCCC);
            item.setBackgroundDrawable(bg);
            item.setTextColor(selected ? 0xFFFFFFFF : 0xFF666666);
        }
    }
}
