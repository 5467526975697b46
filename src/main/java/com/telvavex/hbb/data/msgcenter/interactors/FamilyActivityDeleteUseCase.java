/*
 * Deletes one item's messages of a service type that arrives as text, turning it into the int the
 * repository expects.
 */
package com.telvavex.hbb.data.msgcenter.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.msgcenter.repository.MsgCenterRepo;

import rx.Observable;

/**
 * 根据pushId删除家园互动; serviceType is the number as text.
 */
public class FamilyActivityDeleteUseCase extends BaseUseCase {
    private MsgCenterRepo mRepo;
    private String mPushId;
    private String mServiceType;

    public FamilyActivityDeleteUseCase(MsgCenterRepo repo, String pushId, String serviceType) {
        mRepo = repo;
        mPushId = pushId;
        mServiceType = serviceType;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // Integer.parseInt runs each time the observable is built: "4" gives 4, while null or "x"
        // throws NumberFormatException there, before any subscription.
        return mRepo.deletePushMsg(mPushId, Integer.parseInt(mServiceType));
    }
}
