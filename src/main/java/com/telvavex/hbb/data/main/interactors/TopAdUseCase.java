/*
 * Use case that loads the top ads of the home page.
 */
package com.telvavex.hbb.data.main.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.main.repository.AdRepoImpl;
import com.telvavex.hbb.data.main.requestentity.AdParam;

import rx.Observable;

/**
 * 首页顶部广告
 */
public class TopAdUseCase extends BaseUseCase {
    private AdRepoImpl mRepo;
    private AdParam mParam;

    public TopAdUseCase(AdRepoImpl repo, AdParam param) {
        mRepo = repo;
        mParam = param;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // Takes the concrete AdRepoImpl, which falls back to the locally kept ads when the request
        // throws.
        return mRepo.getTopAds(mParam);
    }
}
