/*
 * Wraps ContactBookRepo.getStudentsInfo as a use case, handing the repository's Observable back
 * unchanged each time it is built.
 */
package com.telvavex.hbb.domain.contactbook.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.domain.contactbook.ContactBookRepo;

import rx.Observable;

/**
 * 获取本班学生
 */
public class GetStudentsInfoUseCase extends BaseUseCase {
    /**
     * Set once; a null repository fails only when the observable is built.
     */
    private ContactBookRepo mRepo;

    public GetStudentsInfoUseCase(ContactBookRepo repo) {
        mRepo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.getStudentsInfo();
    }
}
