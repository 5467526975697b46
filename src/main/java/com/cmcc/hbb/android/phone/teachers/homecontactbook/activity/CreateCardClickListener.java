/*
 * Asks for confirmation before a card is created when the create button of
 * HomeContactBookIndexActivity is tapped. After the shared one-second repeat check, it builds a
 * MaterialDialog on the activity and wires the two buttons to CreateCardConfirmListener and
 * CreateCardCancelListener. Both receive this listener and the same dialog, so they can reach the
 * activity and close the dialog.
 */
package com.cmcc.hbb.android.phone.teachers.homecontactbook.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;
import com.hx.hbb.phone.widget.MaterialDialog;

class CreateCardClickListener implements View.OnClickListener {

    /**
     * The activity serves as the dialog's context and as the source of the message string. The
     * confirm listener reaches it through this field.
     */
    final HomeContactBookIndexActivity activity;

    CreateCardClickListener(HomeContactBookIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        FastClickBlockAspect aspect = FastClickBlockAspect.aspectOf();
        // The key is this listener object, not the tapped view. A tap on any other listener in
        // between replaces the stored key, so a quick return tap here is not dropped.
        int hashCode = hashCode();
        // drop a repeated click on this listener within one second
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect) == hashCode
                && System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect) < 1000L) {
            // For a repeated tap, no dialog is built; only a debug line is logged.
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(),
                    "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
        } else {
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect, false);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect, hashCode);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect, System.currentTimeMillis());
            try {
                // A new dialog is built on every accepted tap. After show, only the two button
                // listeners keep a reference to it.
                MaterialDialog materialDialog = new MaterialDialog(activity);
                materialDialog.setMessage(activity.getString(R.string.issurecreatecard));
                // Tapping outside closes the dialog without running either button listener.
                materialDialog.setCanceledOnTouchOutside(true);
                materialDialog.setPositiveButton(R.string.btn_ok, new CreateCardConfirmListener(this, materialDialog));
                materialDialog.setNegativeButton(R.string.btn_cancel, new CreateCardCancelListener(this, materialDialog));
                materialDialog.show();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }
}
