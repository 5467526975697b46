/*
 * White tab bar in which each tab is a FrameLayout holding a centred TextView at child 0 and a
 * bottom indicator View at child 1. setTabItems removes all tabs, keeps the selected index when it
 * still fits, and rebuilds them; the constructor uses it for the tlvTabItems array, and callers
 * use it at runtime. A click on another tab stores its position and calls refreshTabs, which
 * recolours the text and shows only the selected tab's indicator. The listener is called after
 * that.
 */
package com.hx.hbb.phone.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.teachers.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 带下划线指示条的页签栏。页签来自布局的 tlvTabItems 或 setTabItems，点击页签时回调 OnTabChangedListener。
 */
public class TabLayoutView extends LinearLayout {

    private final int mSelectedTextColor;
    private final int mDefaultTextColor;
    private final int mIndicatorColor;
    private final int mIndicatorHeight;
    private final int mTabHeight;
    private final float mTextSize;
    private int mSelectItemIndex;
    private OnTabChangedListener mOnTabChangedListener;

    /**
     * 用户点击选中了 position 页签
     */
    public interface OnTabChangedListener {
        void onChanged(int position);
    }

    /**
     * 一个页签
     */
    public static class TabItem {
        /**
         * Only the text is read when tabs are built.
         */
        public String text;

        public TabItem(String text) {
            this.text = text;
        }
    }

    public TabLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setBackgroundColor(0xFFFFFFFF);
        float density = getResources().getDisplayMetrics().density;
        int themeColor = getResources().getColor(R.color.primaryColor);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TabLayoutView);
        mSelectedTextColor = a.getColor(R.styleable.TabLayoutView_tlvSelectedTextColor, themeColor);
        mDefaultTextColor = a.getColor(R.styleable.TabLayoutView_tlvDefaultTextColor, 0xFF333333);
        mIndicatorColor = a.getColor(R.styleable.TabLayoutView_tlvIndicatorColor, themeColor);
        mIndicatorHeight = a.getDimensionPixelSize(R.styleable.TabLayoutView_tlvIndicatorHeight, (int) (2 * density));
        mTabHeight = a.getDimensionPixelSize(R.styleable.TabLayoutView_tlvTabHeight, (int) (44 * density));
        // 15sp converted to pixels with scaledDensity, later applied in px units.
        mTextSize = a.getDimension(R.styleable.TabLayoutView_tlvTextSize, 15 * getResources().getDisplayMetrics().scaledDensity);
        // Read before setTabItems runs, so the layout's initial index survives the first build
        // unless it is past the last tab.
        mSelectItemIndex = a.getInt(R.styleable.TabLayoutView_tlvSelectItemIndex, 0);
        CharSequence[] items = a.getTextArray(R.styleable.TabLayoutView_tlvTabItems);
        a.recycle();

        // Without the attribute, no tabs exist until setTabItems is called.
        if (items != null) {
            List<TabItem> tabItems = new ArrayList<>();
            for (CharSequence item : items) {
                tabItems.add(new TabItem(item.toString()));
            }
            setTabItems(tabItems);
        }
    }

    public void setOnTabChangedListener(OnTabChangedListener listener) {
        mOnTabChangedListener = listener;
    }

    /**
     * 重建页签，保留当前选中的位置（超出时选中第一个）
     */
    public void setTabItems(List<TabItem> tabItems) {
        removeAllViews();
        // With index 2 selected, passing two items resets the selection to 0; an empty list also
        // ends at 0.
        if (mSelectItemIndex >= tabItems.size()) {
            mSelectItemIndex = 0;
        }
        // Each tab's click listener captures position i, so positions follow list order.
        for (int i = 0; i < tabItems.size(); i++) {
            addTab(tabItems.get(i).text, i);
        }
        refreshTabs();
    }

    private void addTab(String text, final int index) {
        FrameLayout tab = new FrameLayout(getContext());
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setSingleLine(true);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        tab.addView(textView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        View indicator = new View(getContext());
        indicator.setBackgroundColor(mIndicatorColor);
        tab.addView(indicator, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                mIndicatorHeight, Gravity.BOTTOM));
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (index == mSelectItemIndex) {
                    return;
                }
                // The selection and styling are updated before the callback, so the view is
                // already restyled when the listener runs.
                mSelectItemIndex = index;
                refreshTabs();
                if (mOnTabChangedListener != null) {
                    mOnTabChangedListener.onChanged(index);
                }
            }
        });
        // Zero width and weight 1 give each tab an equal share of the row at mTabHeight.
        addView(tab, new LayoutParams(0, mTabHeight, 1));
    }

    private void refreshTabs() {
        for (int i = 0; i < getChildCount(); i++) {
            FrameLayout tab = (FrameLayout) getChildAt(i);
            // Relies on addTab's child order (TextView at 0, indicator at 1); unselected
            // indicators are INVISIBLE, not GONE.
            boolean selected = i == mSelectItemIndex;
            ((TextView) tab.getChildAt(0)).setTextColor(selected ? mSelectedTextColor : mDefaultTextColor);
            tab.getChildAt(1).setVisibility(selected ? VISIBLE : INVISIBLE);
        }
    }
}
