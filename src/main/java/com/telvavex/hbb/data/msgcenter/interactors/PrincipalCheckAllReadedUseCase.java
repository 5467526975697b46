/*
 * Marks every principal check message, service type 1, read.
 */
package com.telvavex.hbb.data.msgcenter.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.msgcenter.repository.MsgCenterRepo;

import rx.Observable;

/**
 * 校长查班全部设为已读
 */
public class PrincipalCheckAllReadedUseCase extends BaseUseCase {
    private MsgCenterRepo mRepo;

    public PrincipalCheckAllReadedUseCase(MsgCenterRepo repo) {
        mRepo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // Only type 1 is passed; with MsgCenterRepoImpl the update runs when subscribed and true
        // follows it.
        return mRepo.setAllReaded(MsgCenterRepo.SERVICE_TYPE_PRINCIPAL_CHECK);
    }
}
