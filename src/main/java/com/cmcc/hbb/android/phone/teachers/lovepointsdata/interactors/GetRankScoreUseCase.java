/*
 * Supplies the rank score observable to BaseUseCase. Unlike the sibling use cases, it creates the
 * repository once in the constructor and reuses it for every buildUseCaseObservable call on this
 * instance.
 */
package com.cmcc.hbb.android.phone.teachers.lovepointsdata.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.cmcc.hbb.android.phone.teachers.lovepointsdata.repository.LovePointsRepoImpl;
import com.cmcc.hbb.android.phone.teachers.lovepointsdata.repository.LovepointsRepo;

import rx.Observable;

public class GetRankScoreUseCase extends BaseUseCase {
    private LovepointsRepo repo;

    public GetRankScoreUseCase() {
        this.repo = new LovePointsRepoImpl();
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return repo.getRankScore();
    }

}
