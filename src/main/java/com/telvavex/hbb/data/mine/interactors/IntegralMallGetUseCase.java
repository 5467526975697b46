/*
 * Use case whose observable comes from MineRepo.getIntegralMall(); it takes no parameters of its
 * own.
 */
package com.telvavex.hbb.data.mine.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.mine.repository.MineRepo;

import rx.Observable;

/**
 * 积分商城
 */
public class IntegralMallGetUseCase extends BaseUseCase {
    private MineRepo mRepo;

    public IntegralMallGetUseCase(MineRepo repo) {
        mRepo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.getIntegralMall();
    }
}
