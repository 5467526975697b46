/*
 * Hands a caller-built list of groups to PushMsgRepo.getGroupPushMsg and returns that observable
 * as it is; this goes through PushMsgRepo, not MsgCenterRepo.
 */
package com.telvavex.hbb.data.msgcenter.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.msg.repository.PushMsgRepo;
import com.telvavex.hbb.data.msgcenter.requestentity.GroupPushMsgParam;
import java.util.List;

import rx.Observable;

/**
 * 每个分组最新的一条消息和未读数量
 */
public class GroupPushMsgUseCase extends BaseUseCase {
    private PushMsgRepo mRepo;
    private List<GroupPushMsgParam> mParams;

    public GroupPushMsgUseCase(PushMsgRepo repo, List<GroupPushMsgParam> params) {
        mRepo = repo;
        // The list is stored as given and read only when the observable is built, so changes made
        // to it before then show up in the request.
        mParams = params;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.getGroupPushMsg(mParams);
    }
}
