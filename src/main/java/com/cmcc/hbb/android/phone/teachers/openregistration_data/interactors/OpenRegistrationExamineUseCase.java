/*
 * Wraps one examine-list fetch as a BaseUseCase. It keeps the repository and status filter given
 * at construction, and buildUseCaseObservable hands that status to the repository's getExamine,
 * returning its Observable unchanged.
 */
package com.cmcc.hbb.android.phone.teachers.openregistration_data.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.cmcc.hbb.android.phone.teachers.openregistration_data.repository.OpenRegistrationRepo;

import rx.Observable;

public class OpenRegistrationExamineUseCase extends BaseUseCase {
    private String status;
    private OpenRegistrationRepo mRepo;

    public OpenRegistrationExamineUseCase(OpenRegistrationRepo repo, String status) {
        this.mRepo = repo;
        this.status = status;
    }


    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.getExamine(status);
    }
}
