/*
 * Use case that picks between the stored copy and a server fetch of the shell tasks, based on
 * dataType.
 */
package com.cmcc.hbb.android.phone.data.integral.common.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.cmcc.hbb.android.phone.data.integral.common.repository.IntegralRepo;
import com.cmcc.hbb.android.phone.data.integral.common.repository.IntegralRepoImpl;

import rx.Observable;

/**
 * 贝壳任务: dataType 1 reads the local store, any other value the network.
 */
public class GetIntegralTasksUseCase extends BaseUseCase {
    private IntegralRepo mRepo;
    private int mDataType;

    public GetIntegralTasksUseCase(int dataType) {
        this.mRepo = new IntegralRepoImpl();
        this.mDataType = dataType;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // Only exactly 1 reads the store; 0, 2 or any other value goes to the network, which also
        // rewrites the stored copy.
        if (mDataType == 1) {
            return mRepo.getIntegralTasksL();
        }
        return mRepo.getIntegralTasksN();
    }
}
