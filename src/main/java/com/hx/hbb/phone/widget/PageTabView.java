/*
 * Segmented tab row with one equal-width TextView per entry of the ptvTabItems string array, each
 * tab with its own bordered GradientDrawable. Colours, border, radius, text size, height and the
 * initial index come from attributes, falling back to the primary colour and density-scaled
 * defaults. A click on an unselected tab runs setSelectItemIndex and then informs the listener.
 * setSelectItemIndex stores the index and calls refreshTabs, which rebuilds every tab's background
 * and text colour.
 */
package com.hx.hbb.phone.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.teachers.R;

/**
 * 分段选择的页签：一行圆角边框的文字页签，选中的一项填充底色。
 * 页签文字来自布局的 ptvTabItems（字符串数组），点击页签时回调 OnTabChangedListener。
 */
public class PageTabView extends LinearLayout {

    private final int mSelectedTextColor;
    private final int mDefaultTextColor;
    private final int mBgColor;
    private final int mBorderColor;
    private final int mBorderWidth;
    private final float mCornerRadius;
    private final float mTextSize;
    private int mSelectItemIndex;
    private OnTabChangedListener mOnTabChangedListener;

    /**
     * 用户点击选中了 index 页签
     */
    public interface OnTabChangedListener {
        void onChanged(int index);
    }

    public PageTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        float density = getResources().getDisplayMetrics().density;
        int themeColor = getResources().getColor(R.color.primaryColor);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PageTabView);
        mBgColor = a.getColor(R.styleable.PageTabView_ptvBgColor, themeColor);
        mBorderColor = a.getColor(R.styleable.PageTabView_ptvBorderColor, themeColor);
        // The border defaults to 1dp in pixels, for example 3px at density 3.0.
        mBorderWidth = a.getDimensionPixelSize(R.styleable.PageTabView_ptvBorderWidth, (int) density);
        mCornerRadius = a.getDimension(R.styleable.PageTabView_ptvCornerRadius, 4 * density);
        mDefaultTextColor = a.getColor(R.styleable.PageTabView_ptvDefaultTextColor, themeColor);
        mSelectedTextColor = a.getColor(R.styleable.PageTabView_ptvSelectedTextColor, 0xFFFFFFFF);
        // The default is 14sp converted to pixels with scaledDensity; it is applied later in
        // COMPLEX_UNIT_PX, so it is not scaled a second time.
        mTextSize = a.getDimension(R.styleable.PageTabView_ptvTextSize, 14 * getResources().getDisplayMetrics().scaledDensity);
        int tabHeight = a.getDimensionPixelSize(R.styleable.PageTabView_ptvTabHeight, (int) (30 * density));
        // The index is not checked against the tab count here; refreshTabs just marks the tab
        // whose position equals it.
        mSelectItemIndex = a.getInt(R.styleable.PageTabView_ptvSelectItemIndex, 0);
        CharSequence[] items = a.getTextArray(R.styleable.PageTabView_ptvTabItems);
        a.recycle();

        if (items != null) {
            for (int i = 0; i < items.length; i++) {
                addTab(items[i], i, tabHeight);
            }
        }
        // Runs even when there are no tabs; the loop over children then does nothing.
        refreshTabs();
    }

    private void addTab(CharSequence text, final int index, int height) {
        TextView tab = new TextView(getContext());
        tab.setText(text);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine(true);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the current tab is ignored, so the listener only hears real changes.
                if (index == mSelectItemIndex) {
                    return;
                }
                setSelectItemIndex(index);
                if (mOnTabChangedListener != null) {
                    mOnTabChangedListener.onChanged(index);
                }
            }
        });
        // Zero width with weight 1 splits the row equally among the tabs.
        addView(tab, new LayoutParams(0, height, 1));
    }

    public void setOnTabChangedListener(OnTabChangedListener listener) {
        mOnTabChangedListener = listener;
    }

    public int getSelectItemIndex() {
        return mSelectItemIndex;
    }

    /**
     * 只改变选中的样式，不回调监听
     */
    public void setSelectItemIndex(int index) {
        mSelectItemIndex = index;
        refreshTabs();
    }

    private void refreshTabs() {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean selected = i == mSelectItemIndex;
            // A fresh drawable for each tab keeps fill and corners independent; one shared
            // instance would change on every tab together.
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(selected ? mBgColor : 0xFFFFFFFF);
            bg.setStroke(mBorderWidth, mBorderColor);
            float r = mCornerRadius;
            // 只有两端的页签有圆角
            float left = i == 0 ? r : 0;
            float right = i == count - 1 ? r : 0;
            // Radii are x,y pairs for top-left, top-right, bottom-right and bottom-left. With
            // three tabs, the first gets only left corners, the last only right ones and the
            // middle none; a single tab gets all four.
            bg.setCornerRadii(new float[]{left, left, right, right, right, right, left, left});
            tab.setBackgroundDrawable(bg);
            tab.setTextColor(selected ? mSelectedTextColor : mDefaultTextColor);
        }
    }
}
