/*
 * Holds a FindSmsParam and a new AuthRepoImpl. Each build returns repo.getSms, which asks for the
 * find-password SMS when subscribed and emits the BaseResponse once return_code is "0", else an
 * error.
 */
package com.telvavex.hbb.data.auth.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.auth.repository.AuthRepo;
import com.telvavex.hbb.data.auth.repository.impl.AuthRepoImpl;
import com.telvavex.hbb.data.auth.requestentity.FindSmsParam;

import rx.Observable;

/**
 * 获取找回密码的短信验证码
 */
public class GetSmsUseCase extends BaseUseCase {
    private AuthRepo mRepo;
    private FindSmsParam mParam;

    public GetSmsUseCase(FindSmsParam param) {
        mRepo = new AuthRepoImpl();
        mParam = param;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.getSms(mParam);
    }
}
