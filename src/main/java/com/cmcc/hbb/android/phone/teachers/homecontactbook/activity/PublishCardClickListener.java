/*
 * Opens the publish confirmation dialog when the push button is tapped. The tap first passes the
 * one-second repeat check in the shared FastClickBlockAspect state, then the activity builds the
 * dialog with PushConfirmListener and PushCancelListener.
 */
package com.cmcc.hbb.android.phone.teachers.homecontactbook.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;

class PublishCardClickListener implements View.OnClickListener {

    /**
     * The activity builds and shows the dialog through showPublishTipDialog.
     */
    final HomeContactBookIndexActivity activity;

    PublishCardClickListener(HomeContactBookIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        FastClickBlockAspect aspect = FastClickBlockAspect.aspectOf();
        // The key is this listener, so a second push tap within 1000 ms of an accepted one is
        // dropped and opens no second dialog.
        int hashCode = hashCode();
        // drop a repeated click on this listener within one second
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect) == hashCode
                && System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect) < 1000L) {
            // For a dropped tap, only a fixed debug line is written.
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(),
                    "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
        } else {
            // Once recorded, a tap on any other listener replaces the key, so the push button can
            // then be tapped again without waiting.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect, false);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect, hashCode);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect, System.currentTimeMillis());
            try {
                // A failure while building the dialog is printed and swallowed.
                activity.showPublishTipDialog();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }
}
