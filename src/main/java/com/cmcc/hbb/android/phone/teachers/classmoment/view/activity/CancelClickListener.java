/*
 * Handles the cancel button of the mobile-data upload dialog. It closes the dialog and re-enables
 * the title bar's resend-all item, which the activity turned off before asking.
 */
package com.cmcc.hbb.android.phone.teachers.classmoment.view.activity;

import android.view.View;

import com.hx.hbb.phone.widget.MaterialDialog;

class CancelClickListener implements android.view.View.OnClickListener {

    final UploadMangerActivity activity;
    final MaterialDialog dialog;

    CancelClickListener(UploadMangerActivity activity, MaterialDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.mTitleBarRightView.setEnabled(true);
    }
}
