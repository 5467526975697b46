package com.telvavex.hbb.data.homecontact.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;

import rx.Observable;

public class AddCommentUseCase extends BaseUseCase {
    @Override
    protected Observable buildUseCaseObservable() {
        return null;
    }
}
