/*
 * Reads the unread class moment push messages kept on the device, filtered by a read type fixed at
 * construction, and emits them grouped by kind. The repository query is subscribed on a scheduler
 * built from the ThreadExecutor and observed on the PostExecutionThread's scheduler.
 */
package com.telvavex.hbb.domain.classmoment.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.domain.classmoment.repository.PushMessageRepo;
import com.telvavex.hbb.domain.executor.PostExecutionThread;
import com.telvavex.hbb.domain.executor.ThreadExecutor;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Loads the unread class moment messages, grouped by kind.
 */
public class QueryPushMessageUseCase extends BaseUseCase {
    private PushMessageRepo mRepo;
    private ThreadExecutor mThreadExecutor;
    private PostExecutionThread mPostExecutionThread;
    /**
     * Passed unchanged to queryPushMessage; its meaning is decided by the repository.
     */
    private int mReadType;

    public QueryPushMessageUseCase(PushMessageRepo repo, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, int readType) {
        this.mRepo = repo;
        this.mThreadExecutor = threadExecutor;
        this.mPostExecutionThread = postExecutionThread;
        this.mReadType = readType;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.queryPushMessage(mReadType)
                .subscribeOn(Schedulers.from(mThreadExecutor))
                .observeOn(mPostExecutionThread.getScheduler());
    }
}
