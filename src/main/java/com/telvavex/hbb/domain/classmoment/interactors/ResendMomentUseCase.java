/*
 * Asks the repository to upload again a moment still stored on the device, named by the local row
 * id given at construction; this class sets no schedulers of its own.
 */
package com.telvavex.hbb.domain.classmoment.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.domain.classmoment.repository.ClassMomentRepo;

import rx.Observable;

/**
 * Uploads an unsent moment again; emits true once the server has it.
 */
public class ResendMomentUseCase extends BaseUseCase {
    private ClassMomentRepo mRepo;
    /**
     * Device row id, the _id of a MomentEntity whose moment_id is still empty.
     */
    private long mLocalId;

    public ResendMomentUseCase(ClassMomentRepo repo, long localId) {
        this.mRepo = repo;
        this.mLocalId = localId;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.resendMoment(mLocalId);
    }
}
