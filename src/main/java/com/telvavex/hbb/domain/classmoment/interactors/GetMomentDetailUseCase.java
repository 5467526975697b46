/*
 * Fetches a single moment through the repository by user, school and moment id, with the read
 * order taken from a GET_DATA_MODE. The ids and repository are fixed at construction. The mode is
 * the one field that changes: the three-argument execute stores it and then calls the inherited
 * execute. buildUseCaseObservable reads mMode each time it runs. Work is subscribed on the
 * ThreadExecutor and observed on the PostExecutionThread scheduler.
 */
package com.telvavex.hbb.domain.classmoment.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.domain.classmoment.repository.ClassMomentRepo;
import com.telvavex.hbb.domain.executor.PostExecutionThread;
import com.telvavex.hbb.domain.executor.ThreadExecutor;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * Loads one moment, from where the given GET_DATA_MODE says to look first.
 */
public class GetMomentDetailUseCase extends BaseUseCase {
    private ThreadExecutor mThreadExecutor;
    private PostExecutionThread mPostExecutionThread;
    private String mUserId;
    private String mSchoolId;
    private String mMomentId;
    private ClassMomentRepo mRepo;
    /**
     * Defaults to PRIOR_NEWWORK, so the two-argument execute tries the server first; a mode set
     * through the three-argument execute stays in force for later calls too.
     */
    private ClassMomentRepo.GET_DATA_MODE mMode = ClassMomentRepo.GET_DATA_MODE.PRIOR_NEWWORK;

    public GetMomentDetailUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                                  String userId, String schoolId, String momentId, ClassMomentRepo repo) {
        this.mThreadExecutor = threadExecutor;
        this.mPostExecutionThread = postExecutionThread;
        this.mUserId = userId;
        this.mSchoolId = schoolId;
        this.mMomentId = momentId;
        this.mRepo = repo;
    }

    /**
     * The mode is stored before the inherited execute is called, so an observable built after this
     * point uses the new mode.
     */
    public void execute(Subscriber subscriber, ClassMomentRepo.GET_DATA_MODE mode, Observable.Transformer transformer) {
        this.mMode = mode;
        execute(subscriber, transformer);
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.getMomentDetail(mUserId, mSchoolId, mMomentId, mMode)
                .subscribeOn(Schedulers.from(mThreadExecutor))
                .observeOn(mPostExecutionThread.getScheduler());
    }
}
