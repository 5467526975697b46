/*
 * Use case that loads the class home page list from the repository, keeping the param and the data
 * source until the observable is built.
 */
package com.telvavex.hbb.data.main.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.main.repository.ClassroomAggregationRepo;
import com.telvavex.hbb.data.main.requestentity.ClassroomParam;

import rx.Observable;

/**
 * 班级主页数据: dataType 1 reads the local copy, 2 the server.
 */
public class ClassroomAggregationUseCase extends BaseUseCase {
    private ClassroomAggregationRepo mRepo;
    private ClassroomParam mParam;
    private int mDataType;

    public ClassroomAggregationUseCase(ClassroomAggregationRepo repo, ClassroomParam param, int dataType) {
        mRepo = repo;
        mParam = param;
        mDataType = dataType;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // In ClassroomAggregationRepoImpl, any dataType other than 1 goes to the server, so only 1
        // reads the local copy.
        return mRepo.getClassroomDatas(mParam, mDataType);
    }
}
