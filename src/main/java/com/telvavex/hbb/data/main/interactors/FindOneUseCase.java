/*
 * Use case that loads one class moment by its id.
 */
package com.telvavex.hbb.data.main.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.main.repository.HomeAggregationRepo;

import rx.Observable;

/**
 * 获取一条班级圈动态
 */
public class FindOneUseCase extends BaseUseCase {
    private HomeAggregationRepo mRepo;
    private String mMomentId;

    public FindOneUseCase(HomeAggregationRepo repo, String momentId) {
        mRepo = repo;
        mMomentId = momentId;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // In ClassroomAggregationRepoImpl, a refused request ends in a plain Exception with the
        // server's message.
        return mRepo.findOne(mMomentId);
    }
}
