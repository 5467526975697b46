/*
 * Use case that passes userId, the paging position minPos and the source type unchanged to
 * CollectionRepo.getCollections each time its observable is built; an empty minPos means the first
 * page.
 */
package com.telvavex.hbb.data.mine.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.mine.repository.CollectionRepo;

import rx.Observable;

/**
 * 我的收藏: type 1 the kept list, 2 the server's.
 */
public class CollectionUseCase extends BaseUseCase {
    private CollectionRepo mRepo;
    private String mUserId;
    private String mMinPos;
    private int mType;

    public CollectionUseCase(CollectionRepo repo, String userId, String minPos, int type) {
        mRepo = repo;
        mUserId = userId;
        mMinPos = minPos;
        mType = type;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.getCollections(mUserId, mMinPos, mType);
    }
}
