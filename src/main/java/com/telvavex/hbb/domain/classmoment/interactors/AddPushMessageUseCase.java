/*
 * Stores a raw push payload through the PushMessageRepo and tells the screens about it.
 */
package com.telvavex.hbb.domain.classmoment.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.domain.classmoment.repository.PushMessageRepo;

import rx.Observable;

/**
 * Stores a push payload and tells the screens about it.
 */
public class AddPushMessageUseCase extends BaseUseCase {
    private PushMessageRepo mRepo;
    /**
     * The unparsed payload string; the repository parses it.
     */
    private String mData;

    public AddPushMessageUseCase(PushMessageRepo repo, String data) {
        this.mRepo = repo;
        this.mData = data;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.addPushMessage(mData);
    }
}
