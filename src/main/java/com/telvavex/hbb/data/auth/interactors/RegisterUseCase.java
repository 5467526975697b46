/*
 * Holds a RegisterParam and its own RegisterRepositoryImpl. Each build returns repo.register,
 * which posts the register request only on subscription and emits the RegisterResponse when
 * return_code is "0", otherwise an error with error_msg.
 */
package com.telvavex.hbb.data.auth.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.auth.repository.RegisterRepository;
import com.telvavex.hbb.data.auth.repository.impl.RegisterRepositoryImpl;
import com.telvavex.hbb.data.auth.requestentity.RegisterParam;

import rx.Observable;

/**
 * 注册步骤一
 */
public class RegisterUseCase extends BaseUseCase {
    private RegisterRepository mRepo;
    private RegisterParam mParam;

    public RegisterUseCase(RegisterParam param) {
        mRepo = new RegisterRepositoryImpl();
        mParam = param;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.register(mParam);
    }
}
