/*
 * Builds a row of equal-width tabs from TabBarItem data, each an icon with an optional red badge
 * above a label, and tracks which tab is selected. setBarItems rebuilds all the views and the
 * matching mTabs list, whose index is the tab index every other method uses. A tap first reports
 * the old and tapped indexes to the listener, then selects the tapped tab by setting the selected
 * state on its view, which reaches its icon and label. setBadgeValue and exchangeTabDrawable
 * change one tab's badge or icon state and ignore positions out of range.
 */
package com.telvavex.hbb.android.common.widget.tabbar.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvavex.hbb.android.common.widget.tabbar.model.TabBarItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页底部的标签栏：每个页签是图标加文字，选中的页签处于 selected 状态；可以显示角标
 */
public class TabBarItemGroup extends LinearLayout {

    /**
     * One holder per tab, in the same order as the child views.
     */
    private final List<TabHolder> mTabs = new ArrayList<>();
    /**
     * -1 until a tab is selected; kept across setBarItems so that a rebuild restores the
     * selection.
     */
    private int mCurrentTab = -1;
    private OnItemClickListener mOnItemClickListener;

    /**
     * 点击了页签：nowIndex 为点击前选中的页签，targetIndex 为被点的页签（二者相同表示重复点击）
     */
    public interface OnItemClickListener {
        void onClick(int nowIndex, int targetIndex);
    }

    public TabBarItemGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setBackgroundColor(0xFFFFFFFF);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * 按列表顺序建立页签
     */
    public void setBarItems(List<TabBarItem> items) {
        removeAllViews();
        mTabs.clear();
        for (int i = 0; i < items.size(); i++) {
            mTabs.add(addTab(items.get(i), i));
        }
        // Restores the selection on the new views; an old index beyond the new list leaves every
        // tab unselected.
        if (mCurrentTab >= 0) {
            setCurrentTab(mCurrentTab);
        }
    }

    /**
     * index is final so that the click listener built here reports this tab's position.
     */
    private TabHolder addTab(TabBarItem item, final int index) {
        Context context = getContext();
        float density = getResources().getDisplayMetrics().density;
        TabHolder holder = new TabHolder();

        LinearLayout tab = new LinearLayout(context);
        tab.setOrientation(VERTICAL);
        tab.setGravity(Gravity.CENTER);
        int padding = (int) (4 * density);
        tab.setPadding(0, padding, 0, padding);

        FrameLayout iconFrame = new FrameLayout(context);
        holder.icon = new ImageView(context);
        holder.icon.setImageDrawable(ContextCompat.getDrawable(context, item.drawableRes));
        int iconSize = (int) (26 * density);
        iconFrame.addView(holder.icon, new FrameLayout.LayoutParams(iconSize, iconSize));

        holder.badge = new TextView(context);
        holder.badge.setTextColor(0xFFFFFFFF);
        holder.badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        holder.badge.setGravity(Gravity.CENTER);
        GradientDrawable badgeBg = new GradientDrawable();
        badgeBg.setColor(0xFFFE5A5A);
        badgeBg.setCornerRadius(100 * density);
        holder.badge.setBackgroundDrawable(badgeBg);
        holder.badge.setVisibility(GONE);
        FrameLayout.LayoutParams badgeParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT);
        iconFrame.addView(holder.badge, badgeParams);
        iconFrame.setClipChildren(false);
        tab.addView(iconFrame, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        holder.text = new TextView(context);
        holder.text.setText(item.textRes);
        holder.text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        // A color state list lets the label color follow the tab's selected state.
        holder.text.setTextColor(ContextCompat.getColorStateList(context, item.textColorRes));
        tab.addView(holder.text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Captured before setCurrentTab so that the listener sees the index from before
                // the tap; equal indexes mean the selected tab was tapped again.
                int nowIndex = mCurrentTab;
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onClick(nowIndex, index);
                }
                setCurrentTab(index);
            }
        });
        holder.view = tab;
        // Width 0 with weight 1 splits the bar's width equally among the tabs.
        addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return holder;
    }

    public void setCurrentTab(int index) {
        mCurrentTab = index;
        for (int i = 0; i < mTabs.size(); i++) {
            // Every tab except index is cleared, so an out-of-range index leaves none selected.
            mTabs.get(i).view.setSelected(i == index);
        }
    }

    /**
     * 页签角标：value 为 0 时不显示，1 显示小红点，大于 1 显示数字（超过 99 为 99+）
     */
    public void setBadgeValue(int tabPosition, int value) {
        if (tabPosition < 0 || tabPosition >= mTabs.size()) {
            return;
        }
        TextView badge = mTabs.get(tabPosition).badge;
        float density = getResources().getDisplayMetrics().density;
        // Any value of 0 or less hides the badge; e.g. 5 shows "5".
        if (value <= 0) {
            badge.setVisibility(GONE);
        } else if (value == 1) {
            // Empty text with an 8dp minimum size and no padding draws a small dot.
            badge.setText("");
            badge.setMinWidth((int) (8 * density));
            badge.setMinHeight((int) (8 * density));
            badge.setPadding(0, 0, 0, 0);
            badge.setVisibility(VISIBLE);
        } else {
            badge.setText(value > 99 ? "99+" : String.valueOf(value));
            badge.setMinWidth((int) (16 * density));
            badge.setMinHeight((int) (16 * density));
            int padding = (int) (3 * density);
            badge.setPadding(padding, 0, padding, 0);
            badge.setVisibility(VISIBLE);
        }
    }

    /**
     * 切换页签图标的另一种样式（图标处于 activated 状态，由图标的 selector 决定显示什么），再次调用切回
     */
    public void exchangeTabDrawable(int tabPosition) {
        if (tabPosition < 0 || tabPosition >= mTabs.size()) {
            return;
        }
        ImageView icon = mTabs.get(tabPosition).icon;
        // Toggles the icon drawable between its activated and normal states.
        icon.setActivated(!icon.isActivated());
    }

    /**
     * Holds the views of one tab so that badges and icons can be reached by index without
     * searching.
     */
    private static class TabHolder {
        View view;
        ImageView icon;
        TextView text;
        TextView badge;
    }
}
