/*
 * Builds the request for an older page of the class feed: the constructor fixes the parameters,
 * the repository and the paging bounds, and buildUseCaseObservable hands all of them to
 * getHistoryMoments. Unlike the local and detail loaders, this class sets no subscribeOn or
 * observeOn of its own.
 */
package com.telvavex.hbb.domain.classmoment.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.domain.classmoment.repository.ClassMomentRepo;

import java.util.Map;

import rx.Observable;

/**
 * Loads the moments older than the last one shown, by its feed position and time.
 */
public class GetHistoryClassMomentUseCase extends BaseUseCase {
    private Map<String, String> mParam;
    private ClassMomentRepo mRepo;
    /**
     * Feed position and time of the last moment shown, passed unchanged as the page bounds; pos of
     * a MomentEntity is the value that fits here.
     */
    private long mBeginPos;
    private long mEndTime;

    public GetHistoryClassMomentUseCase(Map<String, String> param, ClassMomentRepo repo, long beginPos, long endTime) {
        this.mParam = param;
        this.mRepo = repo;
        this.mBeginPos = beginPos;
        this.mEndTime = endTime;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.getHistoryMoments(mParam, mBeginPos, mEndTime);
    }
}
