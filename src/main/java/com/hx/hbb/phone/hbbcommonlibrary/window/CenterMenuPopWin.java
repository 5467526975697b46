package com.hx.hbb.phone.hbbcommonlibrary.window;

/** SKELETON */
public class CenterMenuPopWin extends android.widget.PopupWindow {
    public interface OnItemSelectedListener {}
}
