package com.telvavex.hbb.domain.teaching.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.teaching.TeachingRepoImpl;

import rx.Observable;

/**
 * Loads a page of the family activities of the class; count -1 takes the server's page size.
 */
public class GetFamilyActivityListCase extends BaseUseCase {
    private TeachingRepoImpl mRepo;
    private String mMaxPos;
    private String mMinPos;
    private int mCount;

    public GetFamilyActivityListCase(TeachingRepoImpl repo, String maxPos, String minPos, int count) {
        this.mRepo = repo;
        this.mMaxPos = maxPos;
        this.mMinPos = minPos;
        this.mCount = count;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.getFamilyActivities(mMaxPos, mMinPos, mCount);
    }
}
