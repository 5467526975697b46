/*
 * Reloads the selected day's card when the no-card image is tapped, for example after a load
 * error. After the shared one-second repeat check, it puts the activity's panel into the loading
 * state and sends a single-day request whose reply HomeContactBookBack handles.
 */
package com.cmcc.hbb.android.phone.teachers.homecontactbook.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;

class ReloadCardClickListener implements View.OnClickListener {

    /**
     * The activity supplies the presenter, the selected day and the panel state switch.
     */
    final HomeContactBookIndexActivity activity;

    ReloadCardClickListener(HomeContactBookIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        FastClickBlockAspect aspect = FastClickBlockAspect.aspectOf();
        // This listener's identity is the key, so a second reload tap within one second is
        // dropped.
        int hashCode = hashCode();
        // drop a repeated click on this listener within one second
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect) == hashCode
                && System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect) < 1000L) {
            // For a dropped tap, the panel keeps its current state and only a debug line is
            // logged.
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(),
                    "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
        } else {
            // Recording the tap before the request keeps a fast double tap from sending two
            // requests.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect, false);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect, hashCode);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect, System.currentTimeMillis());
            try {
                // 0: loading state
                activity.changeState(0);
                // This sends the same request as a date selection. The new HomeContactBookBack
                // captures the selected day now, so its reply is dropped if the selection changes
                // first.
                activity.mPresenter.getSignalHomeContactBook(activity.mSelectDecorator.getSelectData().getCalendar(), activity.new HomeContactBookBack(true));
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }
}
