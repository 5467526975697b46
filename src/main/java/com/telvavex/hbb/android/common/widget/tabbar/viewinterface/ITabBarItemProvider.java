/*
 * A single method returns the TabBarItem, so implementers need nothing more.
 */
package com.telvavex.hbb.android.common.widget.tabbar.viewinterface;

import com.telvavex.hbb.android.common.widget.tabbar.model.TabBarItem;

/**
 * 首页各页签的 Fragment 提供自己在底部标签栏上的图标和文字
 */
public interface ITabBarItemProvider {
    TabBarItem providerTabBarItem();
}
