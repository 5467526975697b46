/*
 * Unlike the other auth use cases, it takes its AuthRepo from the caller. Each build returns
 * repo.loadUserInfo(), which in AuthRepoImpl emits true once the teacher is stored.
 */
package com.telvavex.hbb.data.auth.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.auth.repository.AuthRepo;

import rx.Observable;

/**
 * 重新获取登录老师的信息
 */
public class UserInfoLoadUseCase extends BaseUseCase {
    private AuthRepo mRepo;

    public UserInfoLoadUseCase(AuthRepo repo) {
        mRepo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.loadUserInfo();
    }
}
