/*
 * Supplies the old points observable to BaseUseCase and passes on the query map given to the
 * constructor. The map reference is stored, not copied, so changes to it before the build reach
 * the request. Each build creates a new repository.
 */
package com.cmcc.hbb.android.phone.teachers.lovepointsdata.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.cmcc.hbb.android.phone.teachers.lovepointsdata.repository.LovePointsRepoImpl;
import com.cmcc.hbb.android.phone.teachers.lovepointsdata.repository.LovepointsRepo;

import java.util.Map;

import rx.Observable;

public class OldPointsUseCase extends BaseUseCase {

    private LovepointsRepo mRepo;
    private Map<String, String> mParam;

    public OldPointsUseCase(Map<String, String> params) {
        this.mParam = params;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        mRepo = new LovePointsRepoImpl();
        return mRepo.getOldPoints(mParam);
    }
}
