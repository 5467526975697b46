/*
 * Wraps ContactBookRepo.getTeachersInfo as a use case, handing the repository's Observable back
 * unchanged each time it is built.
 */
package com.telvavex.hbb.domain.contactbook.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.domain.contactbook.ContactBookRepo;

import rx.Observable;

/**
 * 获取本班老师
 */
public class GetTeachersInfoUseCase extends BaseUseCase {
    /**
     * Set once; a null repository fails only when the observable is built.
     */
    private ContactBookRepo mRepo;

    public GetTeachersInfoUseCase(ContactBookRepo repo) {
        mRepo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.getTeachersInfo();
    }
}
