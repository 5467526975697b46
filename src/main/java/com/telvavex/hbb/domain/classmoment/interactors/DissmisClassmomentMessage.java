/*
 * Marks class moment messages read, either one kind of them or those of one moment. The work runs
 * on the given executor, and the result is reported on the post execution thread's scheduler.
 */
package com.telvavex.hbb.domain.classmoment.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.domain.classmoment.repository.PushMessageRepo;
import com.telvavex.hbb.domain.executor.PostExecutionThread;
import com.telvavex.hbb.domain.executor.ThreadExecutor;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Marks class moment messages read: one kind ("type_num", "type_new", "type_confirm") or those of
 * one moment.
 */
public class DissmisClassmomentMessage extends BaseUseCase {
    private PushMessageRepo mRepo;
    private ThreadExecutor mThreadExecutor;
    private PostExecutionThread mPostExecutionThread;
    /**
     * Holds either a kind name ("type_num", "type_new" or "type_confirm") or a moment id; the
     * repository tells them apart.
     */
    private String mTypeOrItemId;

    public DissmisClassmomentMessage(PushMessageRepo repo, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, String typeOrItemId) {
        this.mRepo = repo;
        this.mThreadExecutor = threadExecutor;
        this.mPostExecutionThread = postExecutionThread;
        this.mTypeOrItemId = typeOrItemId;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // subscribeOn places the update on the executor's threads, and observeOn hands the result
        // to the post execution thread.
        return mRepo.dismissMessage(mTypeOrItemId)
                .subscribeOn(Schedulers.from(mThreadExecutor))
                .observeOn(mPostExecutionThread.getScheduler());
    }
}
