package com.cmcc.hbb.android.phone.teachers.base.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;

/**
 * 键盘遮挡问题处理
 */

public class ScrollShowBtnUtil {

    /*
     * 若位于当前界面最底端，为了使得其在键盘弹起时，不被遮挡
     * 可以使用此方法
     * @param containerView：父容器
     * @param bottomNeedShowView：被遮挡的最底层View  e.g：btn
     * @param extralScrollHeight：在上移后，该View距离键盘之间的距离
     **/
    public static void addLayoutListener(final View containerView , final View bottomNeedShowView , final int extralScrollHeight) {
        containerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                containerView.getWindowVisibleDisplayFrame(r);
                // The root view's height stands in for the full screen height.
                int screenHeight = containerView.getRootView().getHeight();

                // r.bottom is the position above soft keypad or device button.
                // if keypad is shown, the r.bottom is smaller than that before.
                int keypadHeight = screenHeight - r.bottom;

                // The keyboard counts as shown when more than a quarter of the screen is below the
                // visible frame. For example, with a screen of 2000 and r.bottom at 1200, 800 >
                // 500. A 120-pixel navigation bar alone stays under the threshold and resets the
                // scroll.
                if (keypadHeight > screenHeight * 0.25) {
                    // keyboard probably just became visible
                    int[] location = new int[2];
                    //获取bottomNeedShowView的位置
                    bottomNeedShowView.getLocationInWindow(location);
                    //计算root滑动高度，使bottomNeedShowView显示
                    int srollHeight = (location[1] + bottomNeedShowView.getHeight()) - r.bottom;
                    // For example, a view top of 1100, height 150 and r.bottom 1200 give 50;
                    // adding an extra 20 makes it 70. It is positive only when the view's bottom
                    // plus the gap lies below the visible frame.
                    srollHeight += extralScrollHeight;
                    if (srollHeight > 0) {
                        // scrollTo is absolute, so repeated layout passes do not add up. The
                        // listener is never removed, and each call of this method adds another
                        // one.
                        containerView.scrollTo(0, srollHeight);
                    }
                } else {
                    // With the keyboard hidden, the content returns to its origin.
                    containerView.scrollTo(0, 0);
                }
            }
        });
    }

    /*
     * 若位于当前界面最底端，为了使得其在键盘弹起时，不被遮挡
     * 可以使用此方法
     * @param containerView：父容器
     * @param bottomNeedShowView：被遮挡的最底层View  e.g：btn
     * @param extralScrollHeight：在上移后，该View距离键盘之间的距离
     **/
    public static void addLayoutListener(final ScrollView containerView , final View bottomNeedShowView , final int extralScrollHeight) {
        containerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private boolean keypadShown;

            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                containerView.getWindowVisibleDisplayFrame(r);
                int screenHeight = containerView.getRootView().getHeight();

                // r.bottom is the position above soft keypad or device button.
                // if keypad is shown, the r.bottom is smaller than that before.
                int keypadHeight = screenHeight - r.bottom;

                if (keypadHeight > screenHeight * 0.25) {
                    // keyboard probably just became visible
                    int[] location = new int[2];
                    //获取bottomNeedShowView的位置
                    bottomNeedShowView.getLocationInWindow(location);
                    //计算root滑动高度，使bottomNeedShowView显示
                    int srollHeight = (location[1] + containerView.getScrollY() + bottomNeedShowView.getHeight()) - r.bottom;
                    keypadShown = true;
                    // getScrollY is added because the window location already reflects the current
                    // scroll. The result only decides whether to scroll.
                    srollHeight += extralScrollHeight;
                    if (srollHeight > 0) {
                        // Jumps to the very bottom instead of scrolling by srollHeight.
                        containerView.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                } else if (keypadShown) {
                    keypadShown = false;
                    containerView.scrollTo(0, 0);
                }
            }
        });
    }
}
