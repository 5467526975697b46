/*
 * Handles the confirm button of the delete dialog for an unsent item. It closes the dialog, asks
 * the presenter to delete the stored record by its native id, and posts a DeleteUploadEvent
 * carrying the same id.
 */
package com.cmcc.hbb.android.phone.teachers.classmoment.view.activity;

import android.view.View;

import com.hx.hbb.phone.widget.MaterialDialog;
import com.telvavex.hbb.data.classmoment.event.DeleteUploadEvent;
import com.telvavex.hbb.data.main.responseentity.ClassGroupEntity;

import org.greenrobot.eventbus.EventBus;

class DeleteClickListener implements android.view.View.OnClickListener {

    final UploadMangerActivity activity;
    final MaterialDialog dialog;
    final ClassGroupEntity entity;

    DeleteClickListener(UploadMangerActivity activity, MaterialDialog dialog, ClassGroupEntity entity) {
        this.activity = activity;
        this.dialog = dialog;
        this.entity = entity;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        long nativeId = entity.getNative_id();
        // 1: delete operation
        activity.mPresenter.delUncompleteData(nativeId, activity.new OptGroupCallback(1, entity));
        // The event is posted straight away, without waiting for the presenter's result. The row
        // itself leaves the list only when OptGroupCallback.onSuccess runs with the delete type.
        DeleteUploadEvent deleteUploadEvent = new DeleteUploadEvent();
        deleteUploadEvent.processingDBId = nativeId;
        EventBus.getDefault().post(deleteUploadEvent);
    }
}
