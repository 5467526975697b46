/*
 * Use case for publishing a family activity. It hands the request given at construction to
 * TeachingRepoImpl.addFamilyActivity each time its observable is built.
 */
package com.telvavex.hbb.domain.teaching.interactors.techer;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.teaching.TeachingRepoImpl;
import com.telvavex.hbb.domain.teaching.requestentity.AddFamilyActivityReqEn;

import rx.Observable;

/**
 * Publishes a family activity.
 */
public class PubFamilyActivityCase extends BaseUseCase {
    /**
     * Held by reference, so setters called on it before a build change what is sent.
     */
    private AddFamilyActivityReqEn mParam;
    private TeachingRepoImpl mRepo;

    public PubFamilyActivityCase(AddFamilyActivityReqEn param, TeachingRepoImpl repo) {
        this.mParam = param;
        this.mRepo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.addFamilyActivity(mParam);
    }
}
