/*
 * Holds a service type and optional operate types, and buildUseCaseObservable returns
 * PushMsgRepo.readedAll. That marks every unread message of that kind as read; with no operate
 * types given, the whole service is marked.
 */
package com.telvavex.hbb.data.msg.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.msg.repository.PushMsgRepo;

import rx.Observable;

/**
 * 某一服务类型的消息全部设为已读
 */
public class ReadedCenterMsgUseCase extends BaseUseCase {
    private PushMsgRepo mRepo;
    private int mServiceType;
    private int[] mMsgTypes;

    public ReadedCenterMsgUseCase(PushMsgRepo repo, int serviceType, int... msgTypes) {
        mRepo = repo;
        mServiceType = serviceType;
        mMsgTypes = msgTypes;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.readedAll(mServiceType, mMsgTypes);
    }
}
