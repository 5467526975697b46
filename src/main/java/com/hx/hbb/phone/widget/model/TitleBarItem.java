/*
 * A plain holder that TitleBarLayout reads when it builds a View for one bar entry.
 */
package com.hx.hbb.phone.widget.model;

import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.annotation.IdRes;

/**
 * 标题栏上的一项：一个图标或一段文字。
 * viewId 不为 0 时，这一项的 View 用它作 id，点击时回调的也是它；否则回调所在区域的 id。
 */
public class TitleBarItem {

    public int viewId;
    /**
     * The text is used only when drawable is null.
     */
    public String text;
    /**
     * 文字颜色（可以是 selector），0 时用标题栏的默认颜色
     */
    public int textColorRes;
    /**
     * When this is not null, the item becomes an ImageView and any text is ignored.
     */
    public Drawable drawable;

    /**
     * An icon item has no viewId, so its clicks report the id of the slot it is in.
     */
    public TitleBarItem(Drawable drawable) {
        this.drawable = drawable;
    }

    public TitleBarItem(String text) {
        this.text = text;
    }

    public TitleBarItem(String text, @ColorRes int textColorRes) {
        this.text = text;
        this.textColorRes = textColorRes;
    }

    public TitleBarItem(@IdRes int viewId, String text) {
        this.viewId = viewId;
        this.text = text;
    }

    public TitleBarItem(@IdRes int viewId, String text, @ColorRes int textColorRes) {
        this.viewId = viewId;
        this.text = text;
        this.textColorRes = textColorRes;
    }
}
