/*
 * Fetches exercise data for a user key and hands it to a view in the common-library model form.
 * Each call builds a use case over a repository tied to that key and runs it with the transformer
 * given at construction. On success it copies img, img_type, position and url into a new
 * common-library entity and calls the view. Failure and empty results go to FeedSubscriber's own
 * handling, so the view hears only of success.
 */
package com.cmcc.hbb.android.phone.teachers.exercise.presenter;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.teachers.exercise.IExerciseView;
import com.telvavex.hbb.data.exercise.interactors.ExerciseUseCase;
import com.telvavex.hbb.data.exercise.repository.impl.ExerciseRepoImpl;
import com.telvavex.hbb.data.exercise.responseentity.ExerciseEntity;

import rx.Observable;

public class ExercisePresenter {

    private Observable.Transformer mTransformer;

    public ExercisePresenter(Observable.Transformer transformer) {
        mTransformer = transformer;
    }

    public void getExerciseFromNet(String userKey, final IExerciseView iExerciseView) {

        // A fresh repository and use case are built on every call, so a different userKey takes
        // effect on the next call.
        ExerciseUseCase exerciseUseCase = new ExerciseUseCase(new ExerciseRepoImpl(userKey));
        exerciseUseCase.execute(new FeedSubscriber<com.telvavex.hbb.data.exercise.responseentity.ExerciseEntity>() {
            @Override
            public void onSuccess(com.telvavex.hbb.data.exercise.responseentity.ExerciseEntity exerciseEntity) {
                super.onSuccess(exerciseEntity);
                // IExerciseView expects the common-library ExerciseEntity, not the data-layer one
                // received here, hence the field-by-field copy.
                com.hx.hbb.phone.hbbcommonlibrary.model.ExerciseEntity excEn = new com.hx.hbb.phone.hbbcommonlibrary.model.ExerciseEntity();
                excEn.img = exerciseEntity.getImg();
                excEn.img_type = exerciseEntity.getImg_type();
                excEn.position = exerciseEntity.getPosition();
                excEn.url = exerciseEntity.getUrl();
                iExerciseView.onSuccess(excEn);
            }
        }, mTransformer);
    }
}
