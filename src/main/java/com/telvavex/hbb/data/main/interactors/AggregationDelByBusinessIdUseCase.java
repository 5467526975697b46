/*
 * Use case that removes one class home page entry, named by its business id and business type,
 * through HomeAggregationRepo.deleteByBusinessId.
 */
package com.telvavex.hbb.data.main.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.main.repository.HomeAggregationRepo;
import com.telvavex.hbb.data.main.requestentity.HomeAggregationDelByBusinessIdParam;

import rx.Observable;

/**
 * 按业务id删除班级主页数据
 */
public class AggregationDelByBusinessIdUseCase extends BaseUseCase {
    private HomeAggregationRepo mRepo;
    private HomeAggregationDelByBusinessIdParam mParam;

    public AggregationDelByBusinessIdUseCase(HomeAggregationRepo repo, HomeAggregationDelByBusinessIdParam param) {
        mRepo = repo;
        mParam = param;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // Each time this runs, the request is built from the param given to the constructor.
        return mRepo.deleteByBusinessId(mParam);
    }
}
