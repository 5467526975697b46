/*
 * Turns the repository's confirmReceived call into a BaseUseCase: the constructor stores the
 * repository and param, and buildUseCaseObservable returns the repository's observable as it is.
 */
package com.app.cmandroid.phone.worknotification.data.interactors;

import com.app.cmandroid.phone.worknotification.data.repository.WNDRepo;
import com.app.cmandroid.phone.worknotification.data.requestentity.WNDeleteOrConfirmParam;
import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;

import rx.Observable;

/**
 * Confirms that the user has read a notice.
 */
public class WorkNotificationConfirmUseCase extends BaseUseCase {
    private WNDRepo mRepo;
    /**
     * Stored by reference, not copied, so changes made to this param later are what the repository
     * receives.
     */
    private WNDeleteOrConfirmParam mParam;

    public WorkNotificationConfirmUseCase(WNDRepo repo, WNDeleteOrConfirmParam param) {
        this.mRepo = repo;
        this.mParam = param;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.confirmReceived(mParam);
    }
}
