/*
 * Builds its own ConfigRepoImpl, and with it its own API client, then takes its observable from
 * getConfigData.
 */
package com.telvavex.hbb.data.config.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.config.repository.ConfigRepo;
import com.telvavex.hbb.data.config.repository.ConfigRepoImpl;

import rx.Observable;

/**
 * 获取开机配置
 */
public class ConfigUseCase extends BaseUseCase {
    private ConfigRepo mRepo;

    public ConfigUseCase() {
        mRepo = new ConfigRepoImpl();
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.getConfigData();
    }
}
