/*
 * Handles the positive button of the delete confirmation by closing the dialog, showing the
 * submitting loader, then asking the activity's presenter to delete the entry by id.
 */
package com.cmcc.hbb.android.phone.teachers.teach.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.teachers.R;
import com.hx.hbb.phone.widget.MaterialDialog;

class DeleteConfirmClickListener implements View.OnClickListener{

    final MaterialDialog dialog;

    final String id;

    final int position;

    final CoursewareListActivity activity;

    DeleteConfirmClickListener(CoursewareListActivity activity,MaterialDialog dialog,
                               String id,int position){
        this.activity=activity;
        this.dialog=dialog;
        this.id=id;
        this.position=position;
    }
    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.mLoadingDialog.show(R.string.submitting);
        // The inner OptCallback is created on this activity instance, so on success it removes the
        // row at this position and in every case it dismisses the loader.
        activity.mPresenter.deleteCourseware(id, activity. new OptCallback(position));
    }
}
