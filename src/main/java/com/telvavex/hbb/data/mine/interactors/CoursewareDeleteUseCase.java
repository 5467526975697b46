/*
 * Use case that deletes one courseware entry through CoursewareRepo.deleteCourseware, using the id
 * given at construction.
 */
package com.telvavex.hbb.data.mine.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.mine.repository.CoursewareRepo;

import rx.Observable;

/**
 * 删除课件
 */
public class CoursewareDeleteUseCase extends BaseUseCase {
    private CoursewareRepo mRepo;
    private String mMsgId;

    public CoursewareDeleteUseCase(CoursewareRepo repo, String msgId) {
        mRepo = repo;
        mMsgId = msgId;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.deleteCourseware(mMsgId);
    }
}
