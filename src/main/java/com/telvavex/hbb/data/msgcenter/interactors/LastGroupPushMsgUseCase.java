/*
 * Fetches the newest message per message-center group, sharing the seven GROUPS used for unread
 * counts.
 */
package com.telvavex.hbb.data.msgcenter.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.msgcenter.repository.MsgCenterRepo;

import rx.Observable;

/**
 * 各类别最新消息, in the order of UnreadPushMsgGroupCountUseCase.GROUPS
 */
public class LastGroupPushMsgUseCase extends BaseUseCase {
    private MsgCenterRepo mRepo;

    public LastGroupPushMsgUseCase(MsgCenterRepo repo) {
        mRepo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // With MsgCenterRepoImpl a group with no message is skipped, so with two empty groups five
        // entities come back and positions stop matching GROUPS.
        return mRepo.getLastGroupPushMsg(UnreadPushMsgGroupCountUseCase.GROUPS);
    }
}
