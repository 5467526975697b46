package com.app.cmandroid.phone.worknotification.data.interactors;

import com.app.cmandroid.phone.worknotification.data.repository.WNDRepo;
import com.app.cmandroid.phone.worknotification.data.requestentity.WNPublishWorkNoticeParam;
import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;

import rx.Observable;

/**
 * Uploads the notice's images and publishes it.
 */
public class WNPublishWorkNoticeUseCase extends BaseUseCase {
    private WNPublishWorkNoticeParam mParam;
    private WNDRepo mRepo;

    public WNPublishWorkNoticeUseCase(WNPublishWorkNoticeParam param, WNDRepo repo) {
        this.mParam = param;
        this.mRepo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.publishWorkNotification(mParam);
    }
}
