/*
 * Captures the repository and notice id in the constructor and passes the id unchanged to
 * getWorkNoticeDetail whenever the base class calls buildUseCaseObservable; there are no setters,
 * so another notice needs a new instance.
 */
package com.app.cmandroid.phone.worknotification.data.interactors;

import com.app.cmandroid.phone.worknotification.data.repository.WNDRepo;
import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;

import rx.Observable;

/**
 * Loads one notice with its readers and unreaders.
 */
public class WorkNoticeDetailUseCase extends BaseUseCase {
    private WNDRepo mRepo;
    private String mWorkNoticeId;

    public WorkNoticeDetailUseCase(WNDRepo repo, String workNoticeId) {
        this.mRepo = repo;
        this.mWorkNoticeId = workNoticeId;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.getWorkNoticeDetail(mWorkNoticeId);
    }
}
