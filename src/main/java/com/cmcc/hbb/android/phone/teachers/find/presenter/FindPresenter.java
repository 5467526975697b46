/*
 * Sends a collect request for a titled address and reports the outcome to the find view passed at
 * construction. Both methods build the same request: type "4", the user key, the title and the
 * address. They differ only in the use case and repository that receive it: one for the general
 * collection, one for the course collection. Each runs with the stored transformer. A zero return
 * code calls the matching success callback; any other code or a failure calls the fail callback;
 * an empty result calls nothing.
 */
package com.cmcc.hbb.android.phone.teachers.find.presenter;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.teachers.find.view.IFindView;
import com.telvavex.hbb.data.mine.interactors.AddCollectionUseCase;
import com.telvavex.hbb.data.mine.interactors.AddToCourseCollectionCase;
import com.telvavex.hbb.data.mine.repository.CollectionRepoImpl;
import com.telvavex.hbb.data.mine.repository.CoursewareRepoImpl;
import com.telvavex.hbb.data.mine.requestentity.AddCollectionReqEn;
import com.telvavex.hbb.domain.classmoment.models.ResponseEntity;

import rx.Observable;

public class FindPresenter {

    private IFindView iFindView;
    private Observable.Transformer mTransformer;

    public FindPresenter(IFindView iFindViewt, Observable.Transformer transformer) {
        this.iFindView = iFindViewt;
        mTransformer = transformer;
    }

    public void postCollect(String user_key, String title, String adress) {
        AddCollectionReqEn requestEntity = new AddCollectionReqEn();
        // Both methods send the same type value, so the use case chosen, not the type, separates
        // the two collections.
        requestEntity.setType("4");
        requestEntity.setFrom_user_name(user_key);
        requestEntity.setTitle(title);
        requestEntity.setAddress(adress);

        AddCollectionUseCase addCollectionUseCase = new AddCollectionUseCase(requestEntity, new CollectionRepoImpl());
        addCollectionUseCase.execute(new FeedSubscriber<ResponseEntity>() {
            @Override
            public void onFailed(Throwable throwable) {
                iFindView.onCollectFail();
            }

            @Override
            public void onEmpty() {

            }

            @Override
            public void onSuccess(ResponseEntity responseEntity) {
                // Only return code 0 counts as success; for example, a response with code 1
                // arrives through onSuccess but is still reported as a failure.
                if (responseEntity.getReturn_code() == 0) {
                    iFindView.onCollectSucess();
                } else {
                    iFindView.onCollectFail();
                }
            }
        }, mTransformer);
    }

    public void postTeachCollect(String user_key, String title, String adress) {
        AddCollectionReqEn requestEntity = new AddCollectionReqEn();
        requestEntity.setType("4");
        requestEntity.setFrom_user_name(user_key);
        requestEntity.setTitle(title);
        requestEntity.setAddress(adress);

        AddToCourseCollectionCase um = new AddToCourseCollectionCase(new CoursewareRepoImpl(), requestEntity);
        um.execute(new FeedSubscriber<ResponseEntity>() {
            @Override
            public void onFailed(Throwable throwable) {
                iFindView.onCollectTeachFail();
            }

            @Override
            public void onEmpty() {

            }

            @Override
            public void onSuccess(ResponseEntity responseEntity) {
                if (responseEntity.getReturn_code() == 0) {
                    iFindView.onCollectTeachSuccess();
                } else {
                    iFindView.onCollectTeachFail();
                }
            }

        }, mTransformer);
    }
}
