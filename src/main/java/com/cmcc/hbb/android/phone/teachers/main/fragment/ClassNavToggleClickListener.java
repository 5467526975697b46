/*
 * Handles taps on the class switch control of ClassroomFragment. Each tap first passes a
 * one-second repeat-click filter whose state lives in the shared FastClickBlockAspect instance. If
 * no school or class is set, it shows the fragment's tip dialog. Otherwise it flips between the
 * two children of vsNavSwitch and animates the ivSwitch arrow to match. It reads and writes the
 * fragment's mIsTopShowNav flag directly, so that flag must stay in step with which child
 * vsNavSwitch shows.
 */
package com.cmcc.hbb.android.phone.teachers.main.fragment;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;
import com.cmcc.hbb.android.phone.teachers.main.util.ClassDataUtils;
import com.telvavex.hbb.android.common.utils.ArrowAnimationUtils;

/**
 * Toggles between the class navigation bar and the class list.
 */
class ClassNavToggleClickListener implements android.view.View.OnClickListener {


    /**
     * Fragment whose views and flags this listener changes; it is set once in the constructor.
     */
    final /* synthetic */ ClassroomFragment fragment;

    ClassNavToggleClickListener(ClassroomFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // aspectOf() returns one shared instance, so the stored hash and time belong to the last
        // accepted click of any listener that uses it; a click on another listener replaces them.
        FastClickBlockAspect aspect = FastClickBlockAspect.aspectOf();
        // The key is this listener's hash, not the clicked view's, so repeats are matched per
        // listener object.
        int hashCode = hashCode();
        // Drop a repeated click on the same listener within one second
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect)
                == hashCode && System.currentTimeMillis()
                - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect)
                < 1000L) {
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(),
                    "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
            return;
        }
        // Only an accepted click records its time. With an accepted click at 0 ms, a click at 600
        // ms is dropped and leaves the time at 0, so a click at 1200 ms passes.
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect,
                false);
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect,
                hashCode);
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect,
                System.currentTimeMillis());
        try {
            if (ClassDataUtils.isNotHasSchoolOrClass()) {
                this.fragment.showNavTipDialog();
            } else {
                // With zero or one class there is nothing to switch to, so the click ends here,
                // though its time was already recorded above.
                if (ClassDataUtils.getClassCount() < 2) return;
                if (fragment.mIsTopShowNav) {
                    ArrowAnimationUtils.downToUp(fragment.ivSwitch);
                    // Before flipping away from the nav bar, the class list is scrolled to the
                    // adapter's selected position so that entry is in view.
                    fragment.recyclerViewClass.scrollToPosition(fragment.mClassAdapter.getSelectedPos());
                } else {
                    ArrowAnimationUtils.upToDown(fragment.ivSwitch);
                }
                // Each passing click flips the flag and calls showNext() together, which keeps the
                // flag matched to the shown child.
                fragment.mIsTopShowNav = !fragment.mIsTopShowNav;
                fragment.vsNavSwitch.showNext();
            }
        } catch (Throwable e) {
            // Any exception in the toggle is printed and swallowed, so the steps before the
            // failing one stay applied.
            e.printStackTrace();
        }
    }
}
