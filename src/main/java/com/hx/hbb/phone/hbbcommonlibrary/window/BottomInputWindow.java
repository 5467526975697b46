package com.hx.hbb.phone.hbbcommonlibrary.window;

/** SKELETON */
public class BottomInputWindow extends android.widget.PopupWindow {
    public interface OnBtnClickListener {}
}
