/*
 * Deletes every stored class moment message. The repository's work runs on threads of the given
 * ThreadExecutor, and the results are delivered on the scheduler of the PostExecutionThread.
 */
package com.telvavex.hbb.domain.classmoment.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.domain.classmoment.repository.PushMessageRepo;
import com.telvavex.hbb.domain.executor.PostExecutionThread;
import com.telvavex.hbb.domain.executor.ThreadExecutor;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Deletes every stored class moment message; runs on the given executor and reports on the given
 * thread.
 */
public class ClearAllPushMessage extends BaseUseCase {
    private PushMessageRepo mRepo;
    private ThreadExecutor mThreadExecutor;
    private PostExecutionThread mPostExecutionThread;

    public ClearAllPushMessage(PushMessageRepo repo, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        this.mRepo = repo;
        this.mThreadExecutor = threadExecutor;
        this.mPostExecutionThread = postExecutionThread;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // subscribeOn moves the deletion onto the executor's threads wherever it sits in the
        // chain. observeOn moves only what comes after it, so the subscriber is called back on the
        // post execution thread.
        return mRepo.clearAllPushMessage()
                .subscribeOn(Schedulers.from(mThreadExecutor))
                .observeOn(mPostExecutionThread.getScheduler());
    }
}
