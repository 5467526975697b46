/*
 * Supplies the dynamic broadcasts observable to BaseUseCase. The repository is created inside
 * buildUseCaseObservable, so each build makes a new LovePointsRepoImpl and the field keeps only
 * the latest one.
 */
package com.cmcc.hbb.android.phone.teachers.lovepointsdata.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.cmcc.hbb.android.phone.teachers.lovepointsdata.repository.LovePointsRepoImpl;
import com.cmcc.hbb.android.phone.teachers.lovepointsdata.repository.LovepointsRepo;

import rx.Observable;

public class DynamicBroadcastsUseCase extends BaseUseCase {

    private LovepointsRepo mRepo;

    @Override
    protected Observable buildUseCaseObservable() {
        mRepo = new LovePointsRepoImpl();
        return mRepo.getDynamicBroadcasts();
    }
}
