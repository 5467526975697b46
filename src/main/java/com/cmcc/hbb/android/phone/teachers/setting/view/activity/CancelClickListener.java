/*
 * Dismisses the confirmation dialog built by SettingActivity.showAlertDialog when its negative
 * button is tapped, behind a click throttle whose state lives in the shared FastClickBlockAspect
 * singleton. Each accepted click records this listener's hash code and the current time there. A
 * later click is dropped only when the allow flag is off, the stored hash still matches this
 * listener and less than 1000 ms have passed.
 */
package com.cmcc.hbb.android.phone.teachers.setting.view.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;
import com.hx.hbb.phone.widget.MaterialDialog;

/**
 * Keeps the activity and the dialog, but onClick only touches the dialog.
 */
class CancelClickListener implements View.OnClickListener {
    final SettingActivity activity;
    final MaterialDialog materialDialog;

    @Override
    public void onClick(View view) {
        FastClickBlockAspect aspect = FastClickBlockAspect.aspectOf();
        // The throttle keys on this listener's hash, not the clicked view's. The aspect holds one
        // key for all listeners, so a click on another listener in between lets the next click
        // here through.
        int hashCode = hashCode();
        // a second click on the same listener within one second is ignored
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect) == hashCode
                && System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect) < 1000L) {
            // A dropped click leaves the stored time untouched. With clicks at 5000, 5600 and 6100
            // ms, the first runs, the second is dropped (600 ms) and the third runs (1100 ms after
            // 5000).
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(),
                    "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
        } else {
            // Setting the flag to false makes the following click subject to the throttle even if
            // fast clicks had been allowed.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect, false);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect, hashCode);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect, System.currentTimeMillis());
            try {
                materialDialog.dismiss();
            } catch (Throwable e) {
                // Any failure while dismissing is printed and swallowed, so the click does not
                // propagate an exception.
                e.printStackTrace();
            }
        }
    }

    CancelClickListener(SettingActivity activity, MaterialDialog materialDialog) {
        this.activity = activity;
        this.materialDialog = materialDialog;
    }
}
