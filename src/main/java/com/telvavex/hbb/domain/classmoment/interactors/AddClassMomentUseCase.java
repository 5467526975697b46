package com.telvavex.hbb.domain.classmoment.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.domain.classmoment.repository.ClassMomentRepo;
import com.telvavex.hbb.domain.classmoment.requestentity.MomentRequestEntity;

import rx.Observable;

/**
 * Publishes a moment: it is saved on the device and queued for upload; emits its local id.
 */
public class AddClassMomentUseCase extends BaseUseCase {
    private MomentRequestEntity mEntity;
    private ClassMomentRepo mRepo;

    public AddClassMomentUseCase(MomentRequestEntity entity, ClassMomentRepo repo) {
        this.mEntity = entity;
        this.mRepo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.addMoment(mEntity);
    }
}
