/*
 * Fetches the current user's collection list through CollectionUseCase and deletes one entry
 * through CollectionDeleteUseCase. Both use the single CollectionRepoImpl created in the
 * constructor and the Transformer passed in. getCollectionListLN runs a type 1 request and then,
 * whatever its outcome, a type 2 request with the same minPos and callback, so the caller can get
 * onSuccess twice, once per type. getCollectionListN runs only the type 2 request, and
 * getCollectionList passes each result through unchanged.
 */
package com.cmcc.hbb.android.phone.teachers.collect.presenter;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.common_data.responseentity.CollectionEntity;
import com.cmcc.hbb.android.phone.teachers.collect.ICollectionCallback;
import com.cmcc.hbb.android.phone.teachers.teach.viewinterface.IOptCallback;
import com.telvavex.hbb.data.mine.interactors.CollectionDeleteUseCase;
import com.telvavex.hbb.data.mine.interactors.CollectionUseCase;
import com.telvavex.hbb.data.mine.repository.CollectionRepo;
import com.telvavex.hbb.data.mine.repository.CollectionRepoImpl;

import java.util.List;

import rx.Observable;

public class MyCollectionPresenter {
    /**
     * Handed to every execute call in this class.
     */
    private Observable.Transformer mTransformer;
    private CollectionRepo mRepo;

    public MyCollectionPresenter(Observable.Transformer transformer) {
        mTransformer = transformer;
        mRepo = new CollectionRepoImpl();
    }

    public void getCollectionListLN(final String minPos, final ICollectionCallback callback) {
        // Failures and empty results of the type 1 request are not passed on, so only the type 2
        // request can report onFailed or onEmpty.
        getCollectionList(1, minPos, new ICollectionCallback() {
            @Override
            public void onSuccess(List<CollectionEntity> list) {
                // An empty type 1 list is dropped, and the type 2 request below still runs.
                if (list.size() > 0) {
                    callback.onSuccess(list);
                }
                getCollectionListN(minPos, callback);
            }

            @Override
            public void onFailed(Throwable e) {
                getCollectionListN(minPos, callback);
            }

            @Override
            public void onEmpty() {
                getCollectionListN(minPos, callback);
            }
        });
    }


    public void getCollectionListN(String minPos, ICollectionCallback callback) {
        getCollectionList(2, minPos, callback);
    }

    public void getCollectionList(int type, String minPos, final ICollectionCallback callback) {
        // GlobalConstants.userId is read at each call, so whatever value it holds at that moment
        // is sent.
        new CollectionUseCase(mRepo, GlobalConstants.userId, minPos, type)
                .execute(new FeedSubscriber<List<CollectionEntity>>() {
                    @Override
                    public void onSuccess(List<CollectionEntity> list) {
                        callback.onSuccess(list);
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

    /**
     * Only success and failure reach the callback, and the BaseResponse body is ignored.
     */
    public void deleteCollection(String collectionId, final IOptCallback callback) {
        new CollectionDeleteUseCase(mRepo, collectionId)
                .execute(new FeedSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse list) {
                        callback.onSuccess();
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        callback.onFailed(e);
                    }
                }, mTransformer);
    }
}
