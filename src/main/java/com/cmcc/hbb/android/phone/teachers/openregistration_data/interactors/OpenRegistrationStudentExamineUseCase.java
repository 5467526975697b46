/*
 * Wraps the submission of an examine decision. It keeps the repository and the parameter object
 * the caller built, and buildUseCaseObservable passes that object to getStudentExamine. The object
 * is held by reference, so changes made to it before the Observable is built reach the repository.
 */
package com.cmcc.hbb.android.phone.teachers.openregistration_data.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.cmcc.hbb.android.phone.teachers.openregistration_data.repository.OpenRegistrationRepo;
import com.cmcc.hbb.android.phone.teachers.openregistration_data.requestentity.StudentExamineRequestParam;

import rx.Observable;

public class OpenRegistrationStudentExamineUseCase extends BaseUseCase {
    private OpenRegistrationRepo mRepo;
    private StudentExamineRequestParam mParam;

    public OpenRegistrationStudentExamineUseCase(OpenRegistrationRepo mRepo, StudentExamineRequestParam mParam) {
        this.mRepo = mRepo;
        this.mParam = mParam;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.getStudentExamine(mParam);
    }
}
