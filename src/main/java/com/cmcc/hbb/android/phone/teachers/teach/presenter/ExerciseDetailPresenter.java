/*
 * Loads one family activity's detail by id and reports it to an IExerciseDetailView. Both failure
 * and an empty result come back through onFail as a text message, so the view cannot tell them
 * apart by callback.
 */
package com.cmcc.hbb.android.phone.teachers.teach.presenter;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.teachers.teach.view.IExerciseDetailView;
import com.telvavex.hbb.data.teaching.TeachingRepoImpl;
import com.telvavex.hbb.domain.teaching.interactors.FamilyActivityDetailCase;
import com.telvavex.hbb.domain.teaching.responseentity.ActivityDetailEntity;

import rx.Observable;

public class ExerciseDetailPresenter {

    private Observable.Transformer mTransformer;

    public ExerciseDetailPresenter(Observable.Transformer transformer) {
        mTransformer = transformer;
    }

    public void getData(final String id,final IExerciseDetailView iExerciseDetailView) {
        TeachingRepoImpl teachingRepo = new TeachingRepoImpl();
        FamilyActivityDetailCase useCase = new FamilyActivityDetailCase(id,teachingRepo);
        useCase.execute(new FeedSubscriber<ActivityDetailEntity>() {
            @Override
            public void onFailed(Throwable e) {
                // Only the message text is passed on, which may be null for exceptions created
                // without one.
                iExerciseDetailView.onFail(e.getMessage());
            }

            @Override
            public void onEmpty() {
                // An empty result is reported as a failure with the fixed text "data empty".
                iExerciseDetailView.onFail("data empty");
            }

            @Override
            public void onSuccess(ActivityDetailEntity activityDetailEntity) {
                iExerciseDetailView.onSuccess(activityDetailEntity);
            }
        }, mTransformer);
    }
}
