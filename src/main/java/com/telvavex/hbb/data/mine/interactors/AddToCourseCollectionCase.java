/*
 * Use case that adds courseware through CoursewareRepo.addCourseware, sending the same
 * AddCollectionReqEn body type used for collections. The repository comes first in the
 * constructor.
 */
package com.telvavex.hbb.data.mine.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.mine.repository.CoursewareRepo;
import com.telvavex.hbb.data.mine.requestentity.AddCollectionReqEn;

import rx.Observable;

/**
 * 加入课件
 */
public class AddToCourseCollectionCase extends BaseUseCase {
    private CoursewareRepo mRepo;
    private AddCollectionReqEn mParam;

    public AddToCourseCollectionCase(CoursewareRepo repo, AddCollectionReqEn param) {
        mRepo = repo;
        mParam = param;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.addCourseware(mParam);
    }
}
