/*
 * Loads courseware lists and moves or deletes courseware through a CoursewareRepo shared by all
 * calls. Each request builds a fresh use case, runs it with the transformer given at construction,
 * and passes the FeedSubscriber outcome on to a caller callback. getCoursewareListLN chains two
 * group fetches and can therefore call onSuccess twice on the same callback.
 */
package com.cmcc.hbb.android.phone.teachers.teach.presenter;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.common_data.responseentity.CollectionEntity;
import com.cmcc.hbb.android.phone.teachers.collect.ICollectionCallback;
import com.cmcc.hbb.android.phone.teachers.teach.viewinterface.IOptCallback;
import com.telvavex.hbb.data.mine.interactors.CoursewareDeleteUseCase;
import com.telvavex.hbb.data.mine.interactors.CoursewareUseCase;
import com.telvavex.hbb.data.mine.interactors.MoveToCollectionUseCase;
import com.telvavex.hbb.data.mine.repository.CoursewareRepo;
import com.telvavex.hbb.data.mine.repository.CoursewareRepoImpl;

import java.util.List;

import rx.Observable;

public class CoursewarePresenter {

    private CoursewareRepo mRepo;
    private Observable.Transformer mTransformer;

    public CoursewarePresenter(Observable.Transformer transformer) {
        mTransformer = transformer;
        mRepo = new CoursewareRepoImpl();
    }

    /**
     * 加入优秀课件和本园课件
     * @param msgId
     * @param callback
     */
    public void getCoursewareListLN(final String msgId, final ICollectionCallback callback) {
        // Fetches group 1 first; whether group 2 is fetched next and how its outcome is reported
        // depends on group 1's outcome.
        getCoursewareList(1, msgId, new ICollectionCallback() {
            @Override
            public void onSuccess(List<CollectionEntity> results) {
                // A non-empty group 1 is delivered at once, then group 2 is fetched and delivered
                // as a second onSuccess. If group 1 has 3 items and group 2 has 5, the caller gets
                // a 3-item list and then a 5-item list and must combine them itself.
                if (results.size() > 0) {
                    callback.onSuccess(results);
                    getCoursewareList(2, msgId, new ICollectionCallback() {
                        @Override
                        public void onSuccess(List<CollectionEntity> results) {
                            callback.onSuccess(results);
                        }

                        // Once group 1 has been delivered, a failure or empty result for group 2
                        // is dropped, so the caller keeps only the first list.
                        @Override
                        public void onFailed(Throwable e) {
                        }

                        @Override
                        public void onEmpty() {
                        }
                    });
                    return;
                }
                // An empty list, a failure or an empty report for group 1 all fall back to
                // fetching group 2 alone, with the caller's own callback.
                getCoursewareListN(msgId, callback);
            }

            @Override
            public void onFailed(Throwable e) {
                getCoursewareListN(msgId, callback);
            }

            @Override
            public void onEmpty() {
                getCoursewareListN(msgId, callback);
            }
        });
    }

    /**
     * 只加入本园课件
     * @param msgId
     * @param callback
     */
    public void getCoursewareListN(String msgId, ICollectionCallback callback) {
        getCoursewareList(2, msgId, callback);
    }

    public void getCoursewareList(int groupId, String msgId, final ICollectionCallback callback) {
        // The user id is read from GlobalConstants each time a request is made, so it must be set
        // before any list is loaded.
        CoursewareUseCase useCase = new CoursewareUseCase(mRepo, GlobalConstants.userId, msgId, groupId);
        // Each outcome is passed on unchanged, so the caller sees exactly what FeedSubscriber
        // reports.
        useCase.execute(new FeedSubscriber<List<CollectionEntity>>() {
            @Override
            public void onSuccess(List<CollectionEntity> results) {
                callback.onSuccess(results);
            }

            @Override
            public void onFailed(Throwable e) {
                callback.onFailed(e);
            }

            @Override
            public void onEmpty() {
                callback.onEmpty();
            }
        }, mTransformer);
    }

    public void moveToCollection(CollectionEntity entity, final IOptCallback callback) {
        MoveToCollectionUseCase useCase = new MoveToCollectionUseCase(mRepo, entity);
        // The response body is ignored; any successful reply counts as a successful move.
        useCase.execute(new FeedSubscriber<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                callback.onSuccess();
            }

            @Override
            public void onFailed(Throwable e) {
                callback.onFailed(e);
            }
        }, mTransformer);
    }

    public void deleteCourseware(String msgId, final IOptCallback callback) {
        CoursewareDeleteUseCase useCase = new CoursewareDeleteUseCase(mRepo, msgId);
        // Success carries no data, and the response content is not checked.
        useCase.execute(new FeedSubscriber<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                callback.onSuccess();
            }
            @Override
            public void onFailed(Throwable e) {
                callback.onFailed(e);
            }
        }, mTransformer);
    }
}
