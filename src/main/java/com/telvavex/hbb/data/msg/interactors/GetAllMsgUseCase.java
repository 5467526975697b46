/*
 * Holds a service type and optional operate types, and buildUseCaseObservable returns
 * PushMsgRepo.getAllMsg for them. That emits the matching list, and with no operate types given it
 * emits every message of the service.
 */
package com.telvavex.hbb.data.msg.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.msg.repository.PushMsgRepo;

import rx.Observable;

/**
 * 某一服务类型的所有消息, newest first
 */
public class GetAllMsgUseCase extends BaseUseCase {
    private PushMsgRepo mRepo;
    private int mServiceType;
    private int[] mMsgTypes;

    public GetAllMsgUseCase(PushMsgRepo repo, int serviceType, int... msgTypes) {
        mRepo = repo;
        mServiceType = serviceType;
        mMsgTypes = msgTypes;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.getAllMsg(mServiceType, mMsgTypes);
    }
}
