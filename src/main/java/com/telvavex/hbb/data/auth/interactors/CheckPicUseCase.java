/*
 * Holds a CheckPicParam and its own AuthRepoImpl. Each build returns repo.checkPic for that same
 * param, an Observable that posts the picture check when subscribed and emits the CheckPicResponse
 * on return_code "0".
 */
package com.telvavex.hbb.data.auth.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.auth.repository.AuthRepo;
import com.telvavex.hbb.data.auth.repository.impl.AuthRepoImpl;
import com.telvavex.hbb.data.auth.requestentity.CheckPicParam;

import rx.Observable;

/**
 * 校验图形验证码
 */
public class CheckPicUseCase extends BaseUseCase {
    private AuthRepo mRepo;
    private CheckPicParam mParam;

    public CheckPicUseCase(CheckPicParam param) {
        mRepo = new AuthRepoImpl();
        mParam = param;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.checkPic(mParam);
    }
}
