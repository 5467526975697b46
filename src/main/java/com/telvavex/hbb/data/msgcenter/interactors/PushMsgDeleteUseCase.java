/*
 * Deletes one message by its int local id through PushMsgRepo, rather than by pushId through
 * MsgCenterRepo.
 */
package com.telvavex.hbb.data.msgcenter.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.msg.repository.PushMsgRepo;

import rx.Observable;

/**
 * 按本地id删除一条消息
 */
public class PushMsgDeleteUseCase extends BaseUseCase {
    private PushMsgRepo mRepo;
    private int mId;

    public PushMsgDeleteUseCase(PushMsgRepo repo, int id) {
        mRepo = repo;
        mId = id;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // The id is fixed at construction; another message needs a new use case.
        return mRepo.deletePushMsg(mId);
    }
}
