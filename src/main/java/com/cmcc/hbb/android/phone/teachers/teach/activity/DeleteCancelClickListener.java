/*
 * Dismisses the delete confirmation dialog built in showDeleteDialog, making no presenter call, so
 * neither the list nor the server data changes.
 */
package com.cmcc.hbb.android.phone.teachers.teach.activity;

import android.view.View;

import com.hx.hbb.phone.widget.MaterialDialog;

class DeleteCancelClickListener implements View.OnClickListener{
    final MaterialDialog dialog;
    final CoursewareListActivity activity;
    DeleteCancelClickListener(CoursewareListActivity activity,MaterialDialog dialog){
        this.activity=activity;
        this.dialog=dialog;
    }
    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
