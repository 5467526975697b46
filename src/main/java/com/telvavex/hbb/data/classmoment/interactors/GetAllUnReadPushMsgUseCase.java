/*
 * Forwards to the injected PushMessageRepo's getAllUnReadPushMsg on each build, so the repository
 * alone decides how the messages are loaded and what the observable emits.
 */
package com.telvavex.hbb.data.classmoment.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.domain.classmoment.repository.PushMessageRepo;

import rx.Observable;

/**
 * Loads every unread push message, newest first.
 */
public class GetAllUnReadPushMsgUseCase extends BaseUseCase {
    private PushMessageRepo mRepo;

    public GetAllUnReadPushMsgUseCase(PushMessageRepo repo) {
        this.mRepo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.getAllUnReadPushMsg();
    }
}
