/*
 * Binds a CheckPhoneParam, fixed at construction, to a new AuthRepoImpl. Each
 * buildUseCaseObservable call asks the repo for a new checkPhone Observable, which sends nothing
 * until it is subscribed and emits the reply once return_code is "0".
 */
package com.telvavex.hbb.data.auth.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.auth.repository.AuthRepo;
import com.telvavex.hbb.data.auth.repository.impl.AuthRepoImpl;
import com.telvavex.hbb.data.auth.requestentity.CheckPhoneParam;

import rx.Observable;

/**
 * 校验手机号
 */
public class CheckPhoneUseCase extends BaseUseCase {
    private AuthRepo mRepo;
    private CheckPhoneParam mParam;

    public CheckPhoneUseCase(CheckPhoneParam param) {
        mRepo = new AuthRepoImpl();
        mParam = param;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.checkPhone(mParam);
    }
}
