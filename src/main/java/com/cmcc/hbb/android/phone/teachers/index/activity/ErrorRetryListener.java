/*
 * Handles a tap on the retry button of YunpanActivity's error state. It filters a repeat tap, then
 * switches the EmptyLayout to loading and starts a new folder request. The last-click record is
 * kept in the FastClickBlockAspect instance from aspectOf and is shared with EmptyRetryListener.
 */
package com.cmcc.hbb.android.phone.teachers.index.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;

class ErrorRetryListener implements View.OnClickListener {

    /**
     * Screen being retried; its mEmptyLayout and refreshData are package-private, which ties this
     * listener to the activity's package.
     */
    final YunpanActivity activity;

    ErrorRetryListener(YunpanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        FastClickBlockAspect aspect = FastClickBlockAspect.aspectOf();
        // The check compares this listener's hash, so the error and empty buttons each pass their
        // first tap even when both come within one second.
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
        // Only an accepted tap updates the record: isAllowFastClick is cleared so later taps are
        // checked, and the stored hash and time restart the window. A tap 400 ms after an accepted
        // one is dropped; one 1000 ms or more after it runs.
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect,
                false);
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect,
                hashCode);
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect,
                System.currentTimeMillis());
        // Any Throwable from showing loading or starting the request is printed and not rethrown.
        try {
            activity.mEmptyLayout.showLoading();
            activity.refreshData();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
