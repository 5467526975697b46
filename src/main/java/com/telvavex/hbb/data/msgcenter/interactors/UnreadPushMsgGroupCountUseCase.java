package com.telvavex.hbb.data.msgcenter.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.msgcenter.repository.MsgCenterRepo;
import com.telvavex.hbb.data.msgcenter.requestentity.GroupPushMsgParam;

import java.util.Arrays;
import java.util.List;

import rx.Observable;

/**
 * 按serviceType分组的未读消息数量, in the order of GROUPS
 */
public class UnreadPushMsgGroupCountUseCase extends BaseUseCase {
    /**
     * The kinds of the message center: home news, attendance warnings, attendance, home contact
     * book, family activity, principal checks (passed or rejected) and points.
     */
    public static final List<GroupPushMsgParam> GROUPS = Arrays.asList(
            new GroupPushMsgParam(0, 11, "", true),
            new GroupPushMsgParam(1, 7, "", true),
            new GroupPushMsgParam(2, 2, "", true),
            new GroupPushMsgParam(3, 8, "", true),
            new GroupPushMsgParam(4, 4, "", true),
            new GroupPushMsgParam(5, 1, "7,8", true),
            new GroupPushMsgParam(6, 15, "", true));

    private MsgCenterRepo mRepo;

    public UnreadPushMsgGroupCountUseCase(MsgCenterRepo repo) {
        mRepo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.getUnreadGroupCount(GROUPS);
    }
}
