package com.app.cmandroid.phone.worknotification.data.interactors;

import com.app.cmandroid.phone.worknotification.data.repository.WNDRepo;
import com.app.cmandroid.phone.worknotification.data.requestentity.WNPublishTeachingWeeklyParam;
import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;

import rx.Observable;

/**
 * Publishes a teaching weekly report.
 */
public class WNPublishTeachingWeeklyUseCase extends BaseUseCase {
    private WNPublishTeachingWeeklyParam mParam;
    private WNDRepo mRepo;

    public WNPublishTeachingWeeklyUseCase(WNPublishTeachingWeeklyParam param, WNDRepo repo) {
        this.mParam = param;
        this.mRepo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.publishTeachingWeekly(mParam);
    }
}
