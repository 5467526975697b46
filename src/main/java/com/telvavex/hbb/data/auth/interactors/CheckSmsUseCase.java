/*
 * Holds a CheckSmsParam and a new AuthRepoImpl. Each build returns repo.checkSms, which posts the
 * code only on subscription and emits the CheckSmsResponse when return_code is "0", otherwise an
 * error with error_msg.
 */
package com.telvavex.hbb.data.auth.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.auth.repository.AuthRepo;
import com.telvavex.hbb.data.auth.repository.impl.AuthRepoImpl;
import com.telvavex.hbb.data.auth.requestentity.CheckSmsParam;

import rx.Observable;

/**
 * 校验短信验证码
 */
public class CheckSmsUseCase extends BaseUseCase {
    private AuthRepo mRepo;
    private CheckSmsParam mParam;

    public CheckSmsUseCase(CheckSmsParam param) {
        mRepo = new AuthRepoImpl();
        mParam = param;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.checkSms(mParam);
    }
}
