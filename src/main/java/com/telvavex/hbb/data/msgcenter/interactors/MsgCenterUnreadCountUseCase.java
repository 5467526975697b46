/*
 * Exposes the total unread count of the message center as one observable.
 */
package com.telvavex.hbb.data.msgcenter.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.msgcenter.repository.MsgCenterRepo;

import rx.Observable;

/**
 * 消息中心未读数量
 */
public class MsgCenterUnreadCountUseCase extends BaseUseCase {
    private MsgCenterRepo mRepo;

    public MsgCenterUnreadCountUseCase(MsgCenterRepo repo) {
        mRepo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // With MsgCenterRepoImpl this emits the single Integer from getAllUnreadCount, read at
        // subscription.
        return mRepo.getUnreadCount();
    }
}
