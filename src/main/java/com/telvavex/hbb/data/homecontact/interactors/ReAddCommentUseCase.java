package com.telvavex.hbb.data.homecontact.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;

import rx.Observable;

public class ReAddCommentUseCase extends BaseUseCase {
    @Override
    protected Observable buildUseCaseObservable() {
        return null;
    }
}
