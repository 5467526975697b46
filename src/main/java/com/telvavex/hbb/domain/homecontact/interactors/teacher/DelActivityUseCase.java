/*
 * Turns the delete of one record into a use case. The id and repository are fixed at construction,
 * and each build passes that same id to deleteRecord.
 */
package com.telvavex.hbb.domain.homecontact.interactors.teacher;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.homecontact.repository.impl.HomeContactRepositoryImpl;

import rx.Observable;

/**
 * Deletes a record.
 */
public class DelActivityUseCase extends BaseUseCase {
    /**
     * Not checked here; a null or empty id goes to the repository as it is.
     */
    private String mActivityId;
    private HomeContactRepositoryImpl mRepository;

    public DelActivityUseCase(String activityId, HomeContactRepositoryImpl repository) {
        this.mActivityId = activityId;
        this.mRepository = repository;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepository.deleteRecord(mActivityId);
    }
}
