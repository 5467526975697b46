/*
 * Handles taps on the settings screen's logout text by opening the logout confirmation dialog
 * through SettingActivity.showAlertDialog(true), whose positive button ConfirmClickListener then
 * handles. Taps pass through the same one-second click throttle as the dialog listeners, with the
 * last-click hash and time held in the FastClickBlockAspect singleton.
 */
package com.cmcc.hbb.android.phone.teachers.setting.view.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;

/**
 * registerListener attaches one instance to tvLoginOut, so its hash stays the same for every tap
 * on that view.
 */
class LogoutClickListener implements View.OnClickListener {
    final SettingActivity activity;

    @Override
    public void onClick(View v) {
        FastClickBlockAspect aspect = FastClickBlockAspect.aspectOf();
        // Because the key is this single instance, a double tap within 1000 ms opens only one
        // dialog, and the second tap is logged and dropped.
        int hashCode = hashCode();
        // a second click on the same listener within one second is ignored
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect) == hashCode
                && System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect) < 1000L) {
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(),
                    "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
        } else {
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect, false);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect, hashCode);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect, System.currentTimeMillis());
            try {
                // Passing true makes the dialog ask about logging out and makes its confirm button
                // sign out rather than clear the cache.
                activity.showAlertDialog(true);
            } catch (Throwable e) {
                // Failures while building or showing the dialog are printed and swallowed.
                e.printStackTrace();
            }
        }
    }

    LogoutClickListener(SettingActivity activity) {
        this.activity = activity;
    }
}
