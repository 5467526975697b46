/*
 * Closes the create-card confirmation dialog when its cancel button is tapped, and does nothing
 * else. Before that, the tap is checked against repeat-click state held by the single
 * FastClickBlockAspect instance, which every listener in this package reads and updates in the
 * same way.
 */
package com.cmcc.hbb.android.phone.teachers.homecontactbook.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;
import com.hx.hbb.phone.widget.MaterialDialog;

class CreateCardCancelListener implements View.OnClickListener {

    final CreateCardClickListener outer;
    /**
     * This is the same dialog instance the confirm listener holds, so either button closes it.
     */
    final MaterialDialog dialog;

    CreateCardCancelListener(CreateCardClickListener outer, MaterialDialog materialDialog) {
        this.outer = outer;
        dialog = materialDialog;
    }

    @Override
    public void onClick(View view) {
        // aspectOf returns one shared instance, so the last accepted click is recorded once for
        // all listeners rather than once per listener.
        FastClickBlockAspect aspect = FastClickBlockAspect.aspectOf();
        int hashCode = hashCode();
        // drop a repeated click on this listener within one second
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect) == hashCode
                && System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect) < 1000L) {
            // For a dropped tap, only a fixed debug line is logged. The stored time is not
            // refreshed, so the one-second window keeps counting from the last accepted tap.
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(),
                    "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
        } else {
            // An accepted tap resets the allow flag and stores this listener's key and the current
            // time before the action runs. Example: a tap accepted at 0 ms causes one at 600 ms to
            // be dropped, while one at 1200 ms runs.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect, false);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect, hashCode);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect, System.currentTimeMillis());
            // Any Throwable from dismiss is printed and swallowed, so it does not propagate out of
            // onClick.
            try {
                dialog.dismiss();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }
}
