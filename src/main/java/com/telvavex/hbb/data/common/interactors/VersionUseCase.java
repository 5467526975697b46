/*
 * Use case for the version check: the observable asks for the newest android client version and
 * emits its VersionEntity.
 */
package com.telvavex.hbb.data.common.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.common.repository.CommonRepoImpl;

import rx.Observable;

/**
 * 获取最新版本
 */
public class VersionUseCase extends BaseUseCase {

    public VersionUseCase() {
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return new CommonRepoImpl().getLatestVersion();
    }
}
