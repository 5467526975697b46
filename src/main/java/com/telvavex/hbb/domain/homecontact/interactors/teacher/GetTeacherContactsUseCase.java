/*
 * Use case for one student's record scores by tag group. It passes the request given at
 * construction to getTeacherContacts on each build. Only the reference is kept, so changes to that
 * request's fields made later show up in the next build.
 */
package com.telvavex.hbb.domain.homecontact.interactors.teacher;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.homecontact.repository.impl.HomeContactRepositoryImpl;
import com.telvavex.hbb.domain.homecontact.requestentity.TeacherGetContactsReq;

import rx.Observable;

/**
 * Loads one student's record scores by tag group.
 */
public class GetTeacherContactsUseCase extends BaseUseCase {
    private HomeContactRepositoryImpl mRepository;
    /**
     * The same object the caller built and may still change.
     */
    private TeacherGetContactsReq mReq;

    public GetTeacherContactsUseCase(HomeContactRepositoryImpl repository, TeacherGetContactsReq req) {
        this.mRepository = repository;
        this.mReq = req;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepository.getTeacherContacts(mReq);
    }
}
