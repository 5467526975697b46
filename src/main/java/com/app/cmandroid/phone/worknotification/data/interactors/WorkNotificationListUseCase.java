/*
 * Holds a repository, a source switch and one WNListParam from construction, and at build time
 * passes that same param to one of two repository loaders, so only the source differs between the
 * two paths.
 */
package com.app.cmandroid.phone.worknotification.data.interactors;

import com.app.cmandroid.phone.worknotification.data.repository.WNDRepo;
import com.app.cmandroid.phone.worknotification.data.requestentity.WNListParam;
import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;

import rx.Observable;

/**
 * Loads one page of notices: dataType 1 reads the cached first page, any other value the network.
 */
public class WorkNotificationListUseCase extends BaseUseCase {
    private WNDRepo mRepo;
    private int mDataType;
    private WNListParam mParam;

    public WorkNotificationListUseCase(WNDRepo repo, int dataType, WNListParam param) {
        this.mRepo = repo;
        this.mDataType = dataType;
        this.mParam = param;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // Exact match on 1: 0, 2 or -1 all take the network path below.
        if (mDataType == 1) {
            return mRepo.getWorkNotificationDataL(mParam);
        }
        return mRepo.getWorkNotificationDataN(mParam);
    }
}
