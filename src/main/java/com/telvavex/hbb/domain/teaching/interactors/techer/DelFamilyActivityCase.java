/*
 * Use case for deleting one family activity. It passes the id given at construction to
 * TeachingRepoImpl.deleteFamilyActivity on each build.
 */
package com.telvavex.hbb.domain.teaching.interactors.techer;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.teaching.TeachingRepoImpl;

import rx.Observable;

/**
 * Deletes a family activity.
 */
public class DelFamilyActivityCase extends BaseUseCase {
    /**
     * Not checked; passed to the repository as it is.
     */
    private String mId;
    private TeachingRepoImpl mRepo;

    public DelFamilyActivityCase(String id, TeachingRepoImpl repo) {
        this.mId = id;
        this.mRepo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.deleteFamilyActivity(mId);
    }
}
