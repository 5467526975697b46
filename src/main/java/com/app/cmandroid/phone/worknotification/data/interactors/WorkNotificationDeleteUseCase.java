/*
 * Turns the repository's deleteNotification call into a BaseUseCase; the repository and param from
 * the constructor are its only state, and buildUseCaseObservable returns the repository's
 * observable unchanged.
 */
package com.app.cmandroid.phone.worknotification.data.interactors;

import com.app.cmandroid.phone.worknotification.data.repository.WNDRepo;
import com.app.cmandroid.phone.worknotification.data.requestentity.WNDeleteOrConfirmParam;
import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;

import rx.Observable;

/**
 * Deletes notices on the server and from the cache.
 */
public class WorkNotificationDeleteUseCase extends BaseUseCase {
    private WNDRepo mRepo;
    /**
     * Stored by reference, so later edits to the param reach the repository.
     */
    private WNDeleteOrConfirmParam mParam;

    public WorkNotificationDeleteUseCase(WNDRepo repo, WNDeleteOrConfirmParam param) {
        this.mRepo = repo;
        this.mParam = param;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.deleteNotification(mParam);
    }
}
