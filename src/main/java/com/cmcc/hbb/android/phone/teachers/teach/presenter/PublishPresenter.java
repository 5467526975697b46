/*
 * Publishes family activities and adds family exercises, reporting the result to an IPublishView.
 * Each call builds a fresh TeachingRepoImpl and use case and runs it with the transformer given at
 * construction. In both methods an empty result calls nothing on the view.
 */
package com.cmcc.hbb.android.phone.teachers.teach.presenter;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.common_data.responseentity.CollectionEntity;
import com.cmcc.hbb.android.phone.teachers.teach.view.IPublishView;
import com.telvavex.hbb.data.teaching.TeachingRepoImpl;
import com.telvavex.hbb.domain.classmoment.models.ResponseEntity;
import com.telvavex.hbb.domain.common.responseentity.CommonEntity;
import com.telvavex.hbb.domain.teaching.interactors.techer.AddFamilyExerciseUseCase;
import com.telvavex.hbb.domain.teaching.interactors.techer.PubFamilyActivityCase;
import com.telvavex.hbb.domain.teaching.requestentity.AddFamilyActivityReqEn;
import com.telvavex.hbb.domain.teaching.requestentity.AddFamilyExerciseParam;

import java.util.List;

import rx.Observable;

public class PublishPresenter {

    private Observable.Transformer mTransformer;

    public PublishPresenter(Observable.Transformer transformer) {
        mTransformer = transformer;
    }

    public void publish(String exerciseContent, List<CollectionEntity> courseList, String type, final IPublishView iTeachView) {
        // Type, content and the chosen courseware list are copied into the request as passed.
        AddFamilyActivityReqEn addFamilyActivityReqEn = new AddFamilyActivityReqEn();
        addFamilyActivityReqEn.setType(type);
        addFamilyActivityReqEn.setContent(exerciseContent);
        addFamilyActivityReqEn.setCourseList(courseList);

        TeachingRepoImpl teachingRepo = new TeachingRepoImpl();
        PubFamilyActivityCase useCase = new PubFamilyActivityCase(addFamilyActivityReqEn, teachingRepo);
        useCase.execute(new FeedSubscriber<ResponseEntity>() {
            @Override
            public void onFailed(Throwable e) {
                iTeachView.onFail(e);
            }

            @Override
            public void onEmpty() {

            }

            @Override
            public void onSuccess(ResponseEntity responseEntity) {
                // A reply counts as success only when return_code is 0, and then its data goes to
                // the view; any other code becomes onFail with a fixed message.
                if (responseEntity.getReturn_code() == 0) {
                    iTeachView.onSuccess(responseEntity.getData());
                } else {
                    iTeachView.onFail(new Exception("操作失败"));
                }
            }
        }, mTransformer);
    }

    public void addFamilyExercise(AddFamilyExerciseParam param, final IPublishView iPublishView) {
        TeachingRepoImpl repo = new TeachingRepoImpl();
        AddFamilyExerciseUseCase useCase = new AddFamilyExerciseUseCase(param, repo);
        useCase.execute(new FeedSubscriber<CommonEntity>() {
            @Override
            public void onFailed(Throwable e) {
                iPublishView.onFail(e);
            }

            @Override
            public void onEmpty() {

            }

            @Override
            public void onSuccess(CommonEntity entity) {
                // Only the id of the returned data is passed to the view, and the return code is
                // not checked here, unlike in publish.
                iPublishView.onSuccess(entity.getData().get_id());
            }
        }, mTransformer);
    }
}
