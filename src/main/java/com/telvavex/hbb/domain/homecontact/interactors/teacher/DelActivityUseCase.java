package com.telvavex.hbb.domain.homecontact.interactors.teacher;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;

import rx.Observable;

public class DelActivityUseCase extends BaseUseCase {
    @Override
    protected Observable buildUseCaseObservable() {
        return null;
    }
}
