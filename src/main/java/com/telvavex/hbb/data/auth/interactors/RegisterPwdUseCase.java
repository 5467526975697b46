/*
 * Holds a RegisterPwdParam and a new RegisterRepositoryImpl. Each build returns repo.setPwd, which
 * posts the password only when subscribed and emits the BaseResponse on return_code "0", otherwise
 * an error carrying error_msg.
 */
package com.telvavex.hbb.data.auth.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.auth.repository.RegisterRepository;
import com.telvavex.hbb.data.auth.repository.impl.RegisterRepositoryImpl;
import com.telvavex.hbb.data.auth.requestentity.RegisterPwdParam;

import rx.Observable;

/**
 * 注册步骤二：设置密码
 */
public class RegisterPwdUseCase extends BaseUseCase {
    private RegisterRepository mRepo;
    private RegisterPwdParam mParam;

    public RegisterPwdUseCase(RegisterPwdParam param) {
        mRepo = new RegisterRepositoryImpl();
        mParam = param;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.setPwd(mParam);
    }
}
