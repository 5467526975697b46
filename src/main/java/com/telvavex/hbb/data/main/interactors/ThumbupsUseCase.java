/*
 * Use case that sends a like for a class moment through HomeAggregationRepo.thumbups.
 */
package com.telvavex.hbb.data.main.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.main.repository.HomeAggregationRepo;
import com.telvavex.hbb.data.main.requestentity.ThumbupsParam;

import rx.Observable;

/**
 * 点赞
 */
public class ThumbupsUseCase extends BaseUseCase {
    private HomeAggregationRepo mRepo;
    private ThumbupsParam mParam;

    public ThumbupsUseCase(HomeAggregationRepo repo, ThumbupsParam param) {
        mRepo = repo;
        mParam = param;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // In ClassroomAggregationRepoImpl, a refusal arrives as a TipException that holds the
        // server's return code.
        return mRepo.thumbups(mParam);
    }
}
