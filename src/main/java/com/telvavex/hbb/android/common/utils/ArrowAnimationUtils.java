/*
 * Flips a toggle button's arrow with the same 200 ms rotations AnimateUtils uses for the title
 * bar: 0 to 180 degrees and 180 to 360.
 */
package com.telvavex.hbb.android.common.utils;

import android.widget.ImageView;

/**
 * 切换按钮上箭头的翻转动画
 */
public class ArrowAnimationUtils {

    /**
     * 箭头由朝下转为朝上
     */
    public static void downToUp(ImageView arrow) {
        AnimateUtils.rotate(arrow, 0f, 180f);
    }

    /**
     * 箭头由朝上转回朝下
     */
    public static void upToDown(ImageView arrow) {
        AnimateUtils.rotate(arrow, 180f, 360f);
    }
}
