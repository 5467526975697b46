/*
 * Holds a ModifyPwdParam and a new AuthRepoImpl. Each build returns repo.modifyPwd, which sends
 * the PUT only on subscription and emits the BaseResponse when return_code is "0", otherwise an
 * error.
 */
package com.telvavex.hbb.data.auth.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.auth.repository.AuthRepo;
import com.telvavex.hbb.data.auth.repository.impl.AuthRepoImpl;
import com.telvavex.hbb.data.auth.requestentity.ModifyPwdParam;

import rx.Observable;

/**
 * 设置新密码
 */
public class ModifyPwdUseCase extends BaseUseCase {
    private AuthRepo mRepo;
    private ModifyPwdParam mParam;

    public ModifyPwdUseCase(ModifyPwdParam param) {
        mRepo = new AuthRepoImpl();
        mParam = param;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.modifyPwd(mParam);
    }
}
