package com.telvavex.hbb.android.common.widget.tabbar.viewinterface;

/**
 * 由承载标签栏的 Activity 实现，页签内的 Fragment 通过它更新标签栏
 */
public interface ITabBarListener {
    /**
     * tabPosition 页签的角标数改为 value（0 不显示）
     */
    void onBadgeValueChanged(int tabPosition, int value);

    /**
     * 切换 tabPosition 页签的图标
     */
    void onExchangeTabDrawable(int tabPosition);
}
