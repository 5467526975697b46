/*
 * Loads the message list of a caller-chosen service type from MsgCenterRepo.
 */
package com.telvavex.hbb.data.msgcenter.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.msgcenter.repository.MsgCenterRepo;

import rx.Observable;

/**
 * 根据serviceType获取所有消息
 */
public class PushMsgListUseCase extends BaseUseCase {
    private MsgCenterRepo mRepo;
    private int mServiceType;

    public PushMsgListUseCase(MsgCenterRepo repo, int serviceType) {
        mRepo = repo;
        mServiceType = serviceType;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // With MsgCenterRepoImpl each subscription reads the database again and converts every
        // row; e.g. 1 yields principal checks, 4 family activity.
        return mRepo.getPushMsgList(mServiceType);
    }
}
