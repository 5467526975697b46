package com.cmcc.hbb.android.phone.teachers.classmoment.view.activity;

import android.view.View;

import com.hx.hbb.phone.widget.MaterialDialog;

/**
 * Cancel button of the delete dialog. It only closes the dialog and leaves the row and its upload
 * untouched.
 */
class DismissClickListener implements android.view.View.OnClickListener {

    final UploadMangerActivity activity;
    final MaterialDialog dialog;

    DismissClickListener(UploadMangerActivity activity, MaterialDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
