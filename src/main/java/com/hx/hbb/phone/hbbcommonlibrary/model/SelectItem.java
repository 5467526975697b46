/*
 * Mutable menu entry; CommonSelectPopWin rewrites isSelected on every item when one is tapped and
 * colors rows from it.
 */
package com.hx.hbb.phone.hbbcommonlibrary.model;

/**
 * 选择菜单中的一项
 */
public class SelectItem {

    public int itemId;
    public String itemText;
    public int itemIconResId;
    public boolean isSelected;
}
