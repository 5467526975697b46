/*
 * Use case that emits one page of shell detail rows for the given paging parameters by delegating
 * to the IntegralRepoImpl it creates.
 */
package com.cmcc.hbb.android.phone.data.integral.common.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.cmcc.hbb.android.phone.data.integral.common.repository.IntegralRepo;
import com.cmcc.hbb.android.phone.data.integral.common.repository.IntegralRepoImpl;
import com.cmcc.hbb.android.phone.data.integral.common.requestentity.IntegralDetailParam;

import rx.Observable;

/**
 * 贝壳明细
 */
public class GetIntegralDetailUseCase extends BaseUseCase {
    private IntegralRepo mRepo;
    private IntegralDetailParam mParam;

    public GetIntegralDetailUseCase(IntegralDetailParam param) {
        this.mRepo = new IntegralRepoImpl();
        this.mParam = param;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // Returns a new cold Observable; the param is read and the request made only when it is
        // subscribed.
        return mRepo.getIntegralDetail(mParam);
    }
}
