package com.app.cmandroid.phone.worknotification.data.interactors;

import com.app.cmandroid.phone.worknotification.data.repository.WNDRepo;
import com.app.cmandroid.phone.worknotification.data.requestentity.WorkNoticeNotifyAgainParam;
import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;

import rx.Observable;

/**
 * Reminds the unreaders of a notice again, at most once in five minutes.
 */
public class WNNotificationAgainUseCase extends BaseUseCase {
    private WorkNoticeNotifyAgainParam mParam;
    private WNDRepo mRepo;

    public WNNotificationAgainUseCase(WorkNoticeNotifyAgainParam param, WNDRepo repo) {
        this.mParam = param;
        this.mRepo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.notificationAgain(mParam);
    }
}
