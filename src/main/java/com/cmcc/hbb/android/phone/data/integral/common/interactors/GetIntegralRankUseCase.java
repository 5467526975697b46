/*
 * Use case that emits the shell ranking for one client role through its own IntegralRepoImpl,
 * sending the role string unchanged.
 */
package com.cmcc.hbb.android.phone.data.integral.common.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.cmcc.hbb.android.phone.data.integral.common.repository.IntegralRepo;
import com.cmcc.hbb.android.phone.data.integral.common.repository.IntegralRepoImpl;

import rx.Observable;

/**
 * 贝壳排行榜: clientRole "0" ranks the teachers, "1" the parents.
 */
public class GetIntegralRankUseCase extends BaseUseCase {
    private IntegralRepo mRepo;
    private String mClientRole;

    public GetIntegralRankUseCase(String clientRole) {
        this.mRepo = new IntegralRepoImpl();
        this.mClientRole = clientRole;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // Nothing is requested until subscription; an empty ranking arrives as an EmptyException
        // error.
        return mRepo.getIntegralRank(mClientRole);
    }
}
