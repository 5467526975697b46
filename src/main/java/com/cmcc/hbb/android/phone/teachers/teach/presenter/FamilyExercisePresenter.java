/*
 * Loads the family activity list for an IFamilyExerciseView, either as a fresh first page or as a
 * further page after a given msgId. Both methods build the same list use case with a new
 * TeachingRepoImpl and differ only in the msgId argument and in which view callbacks receive the
 * outcome. The boolean passed to onEmpty tells the view which of the two requests came back empty.
 */
package com.cmcc.hbb.android.phone.teachers.teach.presenter;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.teachers.teach.view.IFamilyExerciseView;
import com.telvavex.hbb.data.teaching.TeachingRepoImpl;
import com.telvavex.hbb.domain.teaching.interactors.GetFamilyActivityListCase;
import com.telvavex.hbb.domain.teaching.responseentity.FamilyActivityEntity;

import java.util.List;

import rx.Observable;

/**
 * 家庭活动Presenter
 * 直接走Domain的具体类
 */
public class FamilyExercisePresenter {

    private Observable.Transformer mTransformer;

    public FamilyExercisePresenter(Observable.Transformer transformer) {
        mTransformer = transformer;
    }

    public void getRemoteData(final IFamilyExerciseView iFamilyExerciseView) {
        TeachingRepoImpl teachingRepo = new TeachingRepoImpl();
        // A refresh passes null where loadMoreData passes the msgId that continues the list.
        GetFamilyActivityListCase useCase = new GetFamilyActivityListCase(teachingRepo, null, null, -1);
        useCase.execute(new FeedSubscriber<List<FamilyActivityEntity>>() {

            @Override
            public void onFailed(Throwable e) {

                iFamilyExerciseView.onFail(e);
            }

            @Override
            public void onEmpty() {

                // true marks the empty result as coming from a refresh.
                iFamilyExerciseView.onEmpty(true);
            }

            @Override
            public void onSuccess(List<FamilyActivityEntity> exerciseResEntities) {

                iFamilyExerciseView.onRefreshSuccess(exerciseResEntities);
            }
        }, mTransformer);
    }

    public void loadMoreData(String msgId, final IFamilyExerciseView iFamilyExerciseView) {
        TeachingRepoImpl teachingRepo = new TeachingRepoImpl();
        // msgId is passed as the second argument; the other arguments match those of a refresh.
        GetFamilyActivityListCase useCase = new GetFamilyActivityListCase(teachingRepo, null, msgId, -1);
        useCase.execute(new FeedSubscriber<List<FamilyActivityEntity>>() {

            @Override
            public void onFailed(Throwable e) {

                iFamilyExerciseView.onFail(e);
            }

            @Override
            public void onEmpty() {

                // false marks the empty result as coming from load-more, so the view can tell no
                // more pages from an empty list.
                iFamilyExerciseView.onEmpty(false);
            }

            @Override
            public void onSuccess(List<FamilyActivityEntity> exerciseResEntities) {

                iFamilyExerciseView.onLoadMoreSuccess(exerciseResEntities);
            }
        }, mTransformer);
    }
}
