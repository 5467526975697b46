/*
 * Runs per-item operations on family activities: delete, reporting back to an IOptItemView, and a
 * status update whose outcome is discarded. Each call builds its own TeachingRepoImpl and use case
 * and runs it with the transformer given at construction.
 */
package com.cmcc.hbb.android.phone.teachers.teach.presenter;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.teachers.teach.view.IOptItemView;
import com.telvavex.hbb.data.teaching.TeachingRepoImpl;
import com.telvavex.hbb.domain.classmoment.models.ResponseEntity;
import com.telvavex.hbb.domain.teaching.interactors.techer.DelFamilyActivityCase;
import com.telvavex.hbb.domain.teaching.interactors.techer.UpdateViewStatusCase;

import rx.Observable;

public class OptItemPresenter {

    private Observable.Transformer mTransformer;

    public OptItemPresenter(Observable.Transformer transformer) {
        mTransformer = transformer;
    }

    /**
     * The position is not sent to the server; it is handed back to the view on success so the view
     * knows which row was deleted.
     */
    public void deleteExercise(final int position, String id, final IOptItemView iOptItemView) {
        TeachingRepoImpl teachingRepo = new TeachingRepoImpl();
        DelFamilyActivityCase useCase = new DelFamilyActivityCase(id, teachingRepo);
        useCase.execute(new FeedSubscriber<ResponseEntity>() {
            @Override
            public void onFailed(Throwable e) {
                iOptItemView.onFail(e);
            }

            // An empty result triggers no view callback, so the view gets neither success nor
            // failure.
            @Override
            public void onEmpty() {

            }

            @Override
            public void onSuccess(ResponseEntity responseEntity) {
                // A reply that arrives is still a failure unless return_code is 0; any other code
                // is reported through onFail with a fixed message.
                if (responseEntity.getReturn_code() == 0) {
                    iOptItemView.onSuccess(position);
                } else {
                    iOptItemView.onFail(new Exception("删除失败"));
                }
            }
        }, mTransformer);
    }

    /**
     * Every outcome is ignored, so callers get no signal whether the update took effect.
     */
    public void updateStatus(int status, String id) {
        TeachingRepoImpl teachingRepo = new TeachingRepoImpl();
        UpdateViewStatusCase useCase = new UpdateViewStatusCase(id,teachingRepo);
        useCase.execute(new FeedSubscriber<ResponseEntity>() {
            @Override
            public void onFailed(Throwable e) {

            }

            @Override
            public void onEmpty() {

            }

            @Override
            public void onSuccess(ResponseEntity responseEntity) {

            }
        },mTransformer);
    }
}
