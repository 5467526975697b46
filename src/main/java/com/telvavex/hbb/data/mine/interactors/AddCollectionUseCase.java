/*
 * Use case that posts an AddCollectionReqEn through CollectionRepo.addCollection. Request and
 * repository are fixed at construction, so each build sends the same request again.
 */
package com.telvavex.hbb.data.mine.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.mine.repository.CollectionRepo;
import com.telvavex.hbb.data.mine.requestentity.AddCollectionReqEn;

import rx.Observable;

/**
 * 加入收藏
 */
public class AddCollectionUseCase extends BaseUseCase {
    private AddCollectionReqEn mParam;
    private CollectionRepo mRepo;

    public AddCollectionUseCase(AddCollectionReqEn param, CollectionRepo repo) {
        mParam = param;
        mRepo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.addCollection(mParam);
    }
}
