/*
 * Immutable holder for one entry of the title bar's drop-down menu. It keeps an id, a label and a
 * drawable resource id, all fixed at construction and read back through getters.
 */
package com.telvavex.hbb.android.common.model;

import android.support.annotation.DrawableRes;

/**
 * 标题栏右侧下拉菜单的一项
 */
public class MenuItem {

    private final int menuItemId;
    private final String text;
    private final int iconResId;

    public MenuItem(int menuItemId, String text, @DrawableRes int iconResId) {
        this.menuItemId = menuItemId;
        this.text = text;
        this.iconResId = iconResId;
    }

    public int getMenuItemId() {
        return menuItemId;
    }

    public String getText() {
        return text;
    }

    public int getIconResId() {
        return iconResId;
    }
}
