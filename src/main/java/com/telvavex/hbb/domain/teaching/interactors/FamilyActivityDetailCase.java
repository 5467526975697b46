/*
 * Use case for one family activity with its answers. It asks
 * TeachingRepoImpl.getFamilyActivityDetail for the id given at construction on every build.
 */
package com.telvavex.hbb.domain.teaching.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.teaching.TeachingRepoImpl;

import rx.Observable;

/**
 * Loads one family activity with the families' answers.
 */
public class FamilyActivityDetailCase extends BaseUseCase {
    /**
     * Passed on unchecked; a null id reaches the repository.
     */
    private String mId;
    private TeachingRepoImpl mRepo;

    public FamilyActivityDetailCase(String id, TeachingRepoImpl repo) {
        this.mId = id;
        this.mRepo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.getFamilyActivityDetail(mId);
    }
}
