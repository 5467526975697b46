/*
 * Use case that moves one courseware entry into the collections through
 * CoursewareRepo.moveToCollection, sending the CollectionEntity given at construction.
 */
package com.telvavex.hbb.data.mine.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.cmcc.hbb.android.phone.common_data.responseentity.CollectionEntity;
import com.telvavex.hbb.data.mine.repository.CoursewareRepo;

import rx.Observable;

/**
 * 课件移到收藏
 */
public class MoveToCollectionUseCase extends BaseUseCase {
    private CoursewareRepo mRepo;
    private CollectionEntity mEntity;

    public MoveToCollectionUseCase(CoursewareRepo repo, CollectionEntity entity) {
        mRepo = repo;
        mEntity = entity;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.moveToCollection(mEntity);
    }
}
