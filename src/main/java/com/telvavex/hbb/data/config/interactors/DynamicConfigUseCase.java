/*
 * Builds a fresh ConfigRepoImpl and asks getDynamicConfig for the user id fixed at construction; a
 * successful load also stores that config and resets the failure count.
 */
package com.telvavex.hbb.data.config.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.config.repository.ConfigRepo;
import com.telvavex.hbb.data.config.repository.ConfigRepoImpl;

import rx.Observable;

/**
 * 获取老师的动态配置
 */
public class DynamicConfigUseCase extends BaseUseCase {
    private ConfigRepo mRepo;
    private String mUserId;

    public DynamicConfigUseCase(String userId) {
        mRepo = new ConfigRepoImpl();
        mUserId = userId;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.getDynamicConfig(mUserId);
    }
}
