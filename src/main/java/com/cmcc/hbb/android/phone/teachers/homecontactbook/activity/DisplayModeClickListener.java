/*
 * Switches the activity's calendar between month and week display when the mode checkbox is
 * tapped. A CheckBox flips its checked state before its click listener runs, so the handler treats
 * the new state as the wanted mode: checked means months, unchecked means weeks. A tap dropped by
 * the one-second repeat check must therefore flip the box back by hand.
 */
package com.cmcc.hbb.android.phone.teachers.homecontactbook.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;

class DisplayModeClickListener implements View.OnClickListener {

    /**
     * The activity owns both the checkbox mCbDicator and the mode switches.
     */
    final HomeContactBookIndexActivity activity;

    DisplayModeClickListener(HomeContactBookIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        FastClickBlockAspect aspect = FastClickBlockAspect.aspectOf();
        // The key is this listener object; taps on other listeners in between reset the stored
        // key.
        int hashCode = hashCode();
        // drop a repeated click on this listener within one second
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect) == hashCode
                && System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect) < 1000L) {
            // For a dropped tap, the log is followed by undoing the checkbox's own toggle, since
            // the calendar mode was not changed.
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(),
                    "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
            // the mode did not change, so put the checkbox back to match it
            activity.mCbDicator.setChecked(!activity.mCbDicator.isChecked());
        } else {
            // The tap is recorded before the mode switch, so the next tap within one second is
            // undone instead of applied.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect, false);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect, hashCode);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect, System.currentTimeMillis());
            try {
                // Example: in week view, a tap checks the box, isChecked is true, and mouthMode
                // switches to months. The next accepted tap unchecks it, and weekMode returns to
                // weeks.
                if (activity.mCbDicator.isChecked()) {
                    activity.mouthMode();
                } else {
                    activity.weekMode();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }
}
