/*
 * Reads the class moments stored on the device through the repository, bounded by a begin and an
 * end time. It sets its own threading: the read is subscribed on a scheduler built from the
 * ThreadExecutor, and results are delivered on the PostExecutionThread's scheduler. All inputs are
 * fixed at construction, so a different range needs a new instance.
 */
package com.telvavex.hbb.domain.classmoment.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.domain.classmoment.repository.ClassMomentRepo;
import com.telvavex.hbb.domain.executor.PostExecutionThread;
import com.telvavex.hbb.domain.executor.ThreadExecutor;

import java.util.Map;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Loads the moments kept on the device; a time of -1 sets no bound.
 */
public class GetLocalMomentUseCase extends BaseUseCase {
    private Map<String, String> mParam;
    private ClassMomentRepo mRepo;
    private ThreadExecutor mThreadExecutor;
    private PostExecutionThread mPostExecutionThread;
    private long mBeginTime;
    private long mEndTime;

    public GetLocalMomentUseCase(Map<String, String> param, ClassMomentRepo repo, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, long beginTime, long endTime) {
        this.mParam = param;
        this.mRepo = repo;
        this.mThreadExecutor = threadExecutor;
        this.mPostExecutionThread = postExecutionThread;
        this.mBeginTime = beginTime;
        this.mEndTime = endTime;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // Schedulers.from wraps the executor so the device read runs on its threads; observeOn
        // then moves each emission to the scheduler the PostExecutionThread supplies.
        return mRepo.getLocalMoments(mParam, mBeginTime, mEndTime)
                .subscribeOn(Schedulers.from(mThreadExecutor))
                .observeOn(mPostExecutionThread.getScheduler());
    }
}
