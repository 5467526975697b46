/*
 * Receives the converted exercise entity when the presenter's request succeeds.
 */
package com.cmcc.hbb.android.phone.teachers.exercise;

import com.hx.hbb.phone.hbbcommonlibrary.model.ExerciseEntity;

public interface IExerciseView {
    void onSuccess(ExerciseEntity exerciseEntity);
}
