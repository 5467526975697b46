/*
 * Handles the continue button of the mobile-data warning dialog. It closes the dialog and resends
 * the entities given at construction through UploadMangerActivity.sendAll(List).
 */
package com.cmcc.hbb.android.phone.teachers.classmoment.view.activity;

import android.view.View;

import com.hx.hbb.phone.widget.MaterialDialog;

import java.util.List;

class ResendAllClickListener implements android.view.View.OnClickListener {

    final UploadMangerActivity activity;
    final MaterialDialog dialog;
    final List resendDatas;

    ResendAllClickListener(UploadMangerActivity activity, MaterialDialog dialog, List resendDatas) {
        this.activity = activity;
        this.dialog = dialog;
        this.resendDatas = resendDatas;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.sendAll(resendDatas);
    }
}
