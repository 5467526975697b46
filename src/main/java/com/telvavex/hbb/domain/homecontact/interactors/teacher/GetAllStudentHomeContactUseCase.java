/*
 * Use case for the class's record scores. It takes no argument of its own, and each build calls
 * getAllStudentContacts on the repository given at construction.
 */
package com.telvavex.hbb.domain.homecontact.interactors.teacher;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.homecontact.repository.impl.HomeContactRepositoryImpl;

import rx.Observable;

/**
 * Loads the record scores of the students of the class.
 */
public class GetAllStudentHomeContactUseCase extends BaseUseCase {
    /**
     * A null repository only fails when the observable is built.
     */
    private HomeContactRepositoryImpl mRepository;

    public GetAllStudentHomeContactUseCase(HomeContactRepositoryImpl repository) {
        this.mRepository = repository;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepository.getAllStudentContacts();
    }
}
