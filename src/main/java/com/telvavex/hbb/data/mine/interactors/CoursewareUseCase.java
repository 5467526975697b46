/*
 * Use case that passes the user id, the paging id msgId and the group id unchanged to
 * CoursewareRepo.getCoursewares whenever its observable is built.
 */
package com.telvavex.hbb.data.mine.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.mine.repository.CoursewareRepo;

import rx.Observable;

/**
 * 我的课件 of a group
 */
public class CoursewareUseCase extends BaseUseCase {
    private CoursewareRepo mRepo;
    private String mUserId;
    private String mMsgId;
    private int mGroupId;

    public CoursewareUseCase(CoursewareRepo repo, String userId, String msgId, int groupId) {
        mRepo = repo;
        mUserId = userId;
        mMsgId = msgId;
        mGroupId = groupId;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.getCoursewares(mUserId, mMsgId, mGroupId);
    }
}
