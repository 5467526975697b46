/*
 * Handles the confirm button of the delete dialog. After the shared one-second repeat check, it
 * asks the activity's presenter to delete the card of the selected day and closes the dialog
 * without waiting for the result. The result arrives later in the activity's
 * DelHomeContactBookBack, which clears that day's markers.
 */
package com.cmcc.hbb.android.phone.teachers.homecontactbook.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;
import com.hx.hbb.phone.widget.MaterialDialog;

class DeleteConfirmListener implements View.OnClickListener {

    final HomeContactBookIndexActivity activity;
    /**
     * This is the dialog opened by showDeleteDialog; the same instance is held by the cancel
     * listener.
     */
    final MaterialDialog dialog;

    DeleteConfirmListener(HomeContactBookIndexActivity activity, MaterialDialog materialDialog) {
        this.activity = activity;
        dialog = materialDialog;
    }

    @Override
    public void onClick(View v) {
        FastClickBlockAspect aspect = FastClickBlockAspect.aspectOf();
        // The key is this listener's identity, so only a second confirm tap within 1000 ms is
        // dropped.
        int hashCode = hashCode();
        // drop a repeated click on this listener within one second
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect) == hashCode
                && System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect) < 1000L) {
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(),
                    "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
        } else {
            // The tap is recorded before the request is sent, so a quick double tap issues one
            // delete, not two.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect, false);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect, hashCode);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect, System.currentTimeMillis());
            try {
                // The day is read from the select decorator at tap time. The new
                // DelHomeContactBookBack captures it on creation, so its markers are cleared for
                // this day even if the selection changes before the reply.
                activity.mPresenter.deleteHomeContactCard(activity.mSelectDecorator.getSelectData().getCalendar(), activity.new DelHomeContactBookBack());
                dialog.dismiss();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }
}
