/*
 * Takes no arguments, so each implementer handles only its own tab.
 */
package com.telvavex.hbb.android.common.widget.tabbar.viewinterface;

/**
 * 页签已经选中时再次被点击
 */
public interface ITabReClickListener {
    void onTabRepeatClick();
}
