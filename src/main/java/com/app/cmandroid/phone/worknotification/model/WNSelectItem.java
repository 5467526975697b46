/*
 * Plain mutable holder for one selectable entry: text, an optional icon resource id, a numeric id
 * and a selection flag, all public and unvalidated.
 */
package com.app.cmandroid.phone.worknotification.model;

public class WNSelectItem {
    public int itemId;
    public String itemText;
    public int itemIconResId;
    public boolean isSelected;

    public WNSelectItem() {
    }

    public WNSelectItem(String itemText) {
        this.itemText = itemText;
    }

    public WNSelectItem(String itemText, int itemIconResId) {
        this.itemText = itemText;
        this.itemIconResId = itemIconResId;
    }
}
