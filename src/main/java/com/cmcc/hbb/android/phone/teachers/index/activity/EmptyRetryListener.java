/*
 * Handles a tap on the empty-state button of YunpanActivity's EmptyLayout. It drops a repeat tap,
 * then shows the loading state and asks the activity to reload its folders. The throttle state
 * lives in the single FastClickBlockAspect instance returned by aspectOf, so this listener shares
 * one last-click record with ErrorRetryListener.
 */
package com.cmcc.hbb.android.phone.teachers.index.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;

class EmptyRetryListener implements View.OnClickListener {

    /**
     * Target screen; onClick reaches its package-private mEmptyLayout and refreshData, so this
     * class must stay in the activity's package.
     */
    final YunpanActivity activity;

    EmptyRetryListener(YunpanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        FastClickBlockAspect aspect = FastClickBlockAspect.aspectOf();
        // The key is this listener's own hash, not the clicked view's, so a tap handled by a
        // different listener within the second still passes.
        int hashCode = hashCode();
        // Ignore a repeated click on the same listener within one second
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect)
                == hashCode && System.currentTimeMillis()
                - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect)
                < 1000L) {
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(),
                    "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
            return;
        }
        // Record the accepted tap: clearing isAllowFastClick puts the next tap under the check,
        // and storing hash and time opens a new one-second window. Filtered taps never get here,
        // so the window counts from the last accepted tap; taps at 0, 600 and 1200 ms run, are
        // skipped, and run.
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect,
                false);
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect,
                hashCode);
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect,
                System.currentTimeMillis());
        // Loading is shown before the request starts; anything thrown while starting the reload is
        // printed and swallowed instead of escaping the click handler.
        try {
            activity.mEmptyLayout.showLoading();
            activity.refreshData();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
