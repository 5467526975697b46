/*
 * Short property animations on views: rotating the title bar arrow between down and up, and a
 * grow-and-return pulse. Each call builds and starts a new ObjectAnimator, and a null view is
 * ignored.
 */
package com.telvavex.hbb.android.common.utils;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.widget.ImageView;

/**
 * 常用的小动画
 */
public class AnimateUtils {

    /**
     * Length in milliseconds of one rotation; the scale pulse runs twice as long, 400 ms.
     */
    private static final long DURATION = 200;

    /**
     * 标题栏下拉箭头转到朝上（打开了筛选菜单）
     */
    public static void openTitleNav(ImageView arrow) {
        rotate(arrow, 0f, 180f);
    }

    /**
     * 标题栏下拉箭头转回朝下（关闭了筛选菜单）
     */
    public static void closeTitleNav(ImageView arrow) {
        // Turns from 180 to 360 instead of back to 0, so the arrow keeps spinning the same way;
        // 360 degrees looks the same as 0.
        rotate(arrow, 180f, 360f);
    }

    /**
     * 先放大到 scale 倍再还原，用于数值变化的提示
     */
    public static void clickScale(View view, float scale) {
        if (view == null) {
            return;
        }
        // The keyframes 1, scale, 1 make one animation grow then shrink back, e.g. scale 1.2 is
        // 20% larger at the midpoint.
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", 1f, scale, 1f);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 1f, scale, 1f);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, scaleX, scaleY);
        animator.setDuration(DURATION * 2);
        animator.start();
    }

    /**
     * Package-private so ArrowAnimationUtils can reuse it. The start angle is set explicitly, so a
     * view that is mid-rotation jumps to from rather than continuing from its current angle.
     */
    static void rotate(View view, float from, float to) {
        if (view == null) {
            return;
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", from, to);
        animator.setDuration(DURATION);
        animator.start();
    }
}
