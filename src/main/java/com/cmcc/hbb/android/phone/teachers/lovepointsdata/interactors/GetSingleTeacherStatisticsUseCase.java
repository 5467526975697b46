/*
 * Supplies the single teacher statistics observable to BaseUseCase and creates a new
 * LovePointsRepoImpl on every build. The repository call it makes takes no arguments, so nothing
 * from the caller reaches this request.
 */
package com.cmcc.hbb.android.phone.teachers.lovepointsdata.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.cmcc.hbb.android.phone.teachers.lovepointsdata.repository.LovePointsRepoImpl;
import com.cmcc.hbb.android.phone.teachers.lovepointsdata.repository.LovepointsRepo;

import rx.Observable;

public class GetSingleTeacherStatisticsUseCase extends BaseUseCase {

    private LovepointsRepo mRepo;

    @Override
    protected Observable buildUseCaseObservable() {
        mRepo = new LovePointsRepoImpl();
        return mRepo.getSignleteacherStatistics();
    }
}
