/*
 * Plain data for one bottom tab: the drawable and text color resources are read as state lists so
 * they can follow the tab's selection.
 */
package com.telvavex.hbb.android.common.widget.tabbar.model;

import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

/**
 * 底部标签栏上的一个页签：位置、图标（selector）、文字与文字颜色（selector）
 */
public class TabBarItem {

    /**
     * Stored only; TabBarItemGroup places tabs by list order and does not read this field.
     */
    public int position;
    public int drawableRes;
    public int textRes;
    public int textColorRes;

    public TabBarItem(int position, @DrawableRes int drawableRes, @StringRes int textRes, @ColorRes int textColorRes) {
        this.position = position;
        this.drawableRes = drawableRes;
        this.textRes = textRes;
        this.textColorRes = textColorRes;
    }
}
