/*
 * Hands the student-list request to the communicate repository; the source type fixed at
 * construction is passed unchanged to getStudentsIm each time the observable is built.
 */
package com.telvavex.hbb.data.communicate.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.communicate.repository.CommunicateRepo;

import rx.Observable;

/**
 * 获取可以沟通的学生: type 1 from the students kept locally, 2 from the server.
 */
public class GetStudentImUseCase extends BaseUseCase {
    private CommunicateRepo mRepo;
    private int mType;

    public GetStudentImUseCase(CommunicateRepo repo, int type) {
        mRepo = repo;
        mType = type;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.getStudentsIm(mType);
    }
}
