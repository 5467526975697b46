/*
 * Deletes a moment from the device that was saved but not sent. The work runs on the given
 * executor, and the result is delivered on the post execution thread's scheduler.
 */
package com.telvavex.hbb.domain.classmoment.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.domain.classmoment.repository.ClassMomentRepo;
import com.telvavex.hbb.domain.executor.PostExecutionThread;
import com.telvavex.hbb.domain.executor.ThreadExecutor;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Deletes an unsent moment from the device.
 */
public class DeletePublishErrorData extends BaseUseCase {
    private ThreadExecutor mThreadExecutor;
    private PostExecutionThread mPostExecutionThread;
    private ClassMomentRepo mRepo;
    /**
     * The local id that AddClassMomentUseCase emits when a moment is queued.
     */
    private long mLocalId;

    public DeletePublishErrorData(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, ClassMomentRepo repo, long localId) {
        this.mThreadExecutor = threadExecutor;
        this.mPostExecutionThread = postExecutionThread;
        this.mRepo = repo;
        this.mLocalId = localId;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // Runs the local delete on the executor's threads, and observeOn delivers the outcome on
        // the post execution thread.
        return mRepo.deleteUnsentMoment(mLocalId)
                .subscribeOn(Schedulers.from(mThreadExecutor))
                .observeOn(mPostExecutionThread.getScheduler());
    }
}
