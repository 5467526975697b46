/*
 * Marks the family activity messages of one pushId read, passing service type 4 along with the id.
 */
package com.telvavex.hbb.data.msgcenter.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.msgcenter.repository.MsgCenterRepo;

import rx.Observable;

/**
 * 家园互动根据pushId设为已读
 */
public class FamilyActivityReadedUseCase extends BaseUseCase {
    private MsgCenterRepo mRepo;
    private String mPushId;

    public FamilyActivityReadedUseCase(MsgCenterRepo repo, String pushId) {
        mRepo = repo;
        // The pushId is fixed here, so marking another item needs a new use case.
        mPushId = pushId;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.setReaded(mPushId, MsgCenterRepo.SERVICE_TYPE_FAMILY_ACTIVITY);
    }
}
