/*
 * Use case that deletes one collection through CollectionRepo.deleteCollection. The collection id
 * is fixed at construction and is passed on each time the observable is built.
 */
package com.telvavex.hbb.data.mine.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.mine.repository.CollectionRepo;

import rx.Observable;

/**
 * 删除收藏
 */
public class CollectionDeleteUseCase extends BaseUseCase {
    private CollectionRepo mRepo;
    private String mCollectionId;

    public CollectionDeleteUseCase(CollectionRepo repo, String collectionId) {
        mRepo = repo;
        mCollectionId = collectionId;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.deleteCollection(mCollectionId);
    }
}
