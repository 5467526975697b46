package com.telvavex.hbb.data.homecontactbook.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;

import rx.Observable;

public class CreateContactBookUseCase extends BaseUseCase {
    @Override
    protected Observable buildUseCaseObservable() {
        return null;
    }
}
