/*
 * Holds a RegisterGetSmsParam and its own RegisterRepositoryImpl. Each build returns repo.getSms,
 * which posts the register SMS request only when subscribed and emits the whole reply on
 * return_code "0", else an error carrying error_msg.
 */
package com.telvavex.hbb.data.auth.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.auth.repository.RegisterRepository;
import com.telvavex.hbb.data.auth.repository.impl.RegisterRepositoryImpl;
import com.telvavex.hbb.data.auth.requestentity.RegisterGetSmsParam;

import rx.Observable;

/**
 * 注册时获取短信验证码
 */
public class RegisterGetSmsUseCase extends BaseUseCase {
    private RegisterRepository mRepo;
    private RegisterGetSmsParam mParam;

    public RegisterGetSmsUseCase(RegisterGetSmsParam param) {
        mRepo = new RegisterRepositoryImpl();
        mParam = param;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.getSms(mParam);
    }
}
