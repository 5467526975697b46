/*
 * Publishes the selected day's card when the confirm button of the publish dialog is tapped. After
 * the shared one-second repeat check, it closes the dialog, shows the activity's loading dialog,
 * and sends the request. PushReadyCardBack later hides the loading dialog and, on success, reloads
 * the day.
 */
package com.cmcc.hbb.android.phone.teachers.homecontactbook.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;
import com.hx.hbb.phone.widget.MaterialDialog;

class PushConfirmListener implements View.OnClickListener {

    final HomeContactBookIndexActivity activity;
    /**
     * This dialog is opened by showPublishTipDialog and shared with PushCancelListener.
     */
    final MaterialDialog dialog;

    PushConfirmListener(HomeContactBookIndexActivity activity, MaterialDialog materialDialog) {
        this.activity = activity;
        dialog = materialDialog;
    }

    @Override
    public void onClick(View v) {
        FastClickBlockAspect aspect = FastClickBlockAspect.aspectOf();
        // The key is this listener, so a quick double tap on confirm sends one publish request,
        // not two.
        int hashCode = hashCode();
        // drop a repeated click on this listener within one second
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect) == hashCode
                && System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect) < 1000L) {
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(),
                    "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
        } else {
            // The tap is recorded before the request is sent, so a tap arriving while the loading
            // dialog appears is measured against this one.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect, false);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect, hashCode);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect, System.currentTimeMillis());
            try {
                // The confirm dialog is closed and the loading dialog shown first, so the loading
                // dialog stays on screen until PushReadyCardBack dismisses it on success or
                // failure.
                dialog.dismiss();
                activity.mLoadingDialog.show();
                // The selected day is read at tap time, and the card is published under
                // GlobalConstants.user_name.
                activity.mPresenter.sendReadySaveHomeContactBook(activity.mSelectDecorator.getSelectData().getCalendar(), GlobalConstants.user_name, activity.new PushReadyCardBack());
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }
}
