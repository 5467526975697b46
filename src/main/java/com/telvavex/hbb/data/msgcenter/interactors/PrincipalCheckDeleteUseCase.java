/*
 * Deletes one pushId's principal check messages through the overload that also takes a service
 * type.
 */
package com.telvavex.hbb.data.msgcenter.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.msgcenter.repository.MsgCenterRepo;

import rx.Observable;

/**
 * 根据pushId删除校长查班
 */
public class PrincipalCheckDeleteUseCase extends BaseUseCase {
    private MsgCenterRepo mRepo;
    private String mPushId;

    public PrincipalCheckDeleteUseCase(MsgCenterRepo repo, String pushId) {
        mRepo = repo;
        mPushId = pushId;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // Unlike DeletePushMsgUseCase, which calls the overload without a type, this one always
        // passes type 1.
        return mRepo.deletePushMsg(mPushId, MsgCenterRepo.SERVICE_TYPE_PRINCIPAL_CHECK);
    }
}
