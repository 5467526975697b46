/*
 * Callback for loading one exercise detail: the entity on success, a message on failure.
 */
package com.cmcc.hbb.android.phone.teachers.teach.view;

import com.telvavex.hbb.domain.teaching.responseentity.ActivityDetailEntity;

public interface IExerciseDetailView {


    void onSuccess(ActivityDetailEntity activityDetailEntity);

    void onFail(String errorMessage);

}
