package com.hx.hbb.phone.hbbcommonlibrary.window;

/** SKELETON */
public class CommonSelectPopWin extends android.widget.PopupWindow {
    public interface OnItemSelectedListener {}
}
