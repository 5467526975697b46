/*
 * Loads all principal check messages, service type 1, from MsgCenterRepo.
 */
package com.telvavex.hbb.data.msgcenter.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.msgcenter.repository.MsgCenterRepo;

import rx.Observable;

/**
 * 所有校长查班
 */
public class PrincipalCheckGetUseCase extends BaseUseCase {
    private MsgCenterRepo mRepo;

    public PrincipalCheckGetUseCase(MsgCenterRepo repo) {
        mRepo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // GROUPS narrows type 1 to operate types 7 and 8, but this list call takes the type alone.
        return mRepo.getPushMsgList(MsgCenterRepo.SERVICE_TYPE_PRINCIPAL_CHECK);
    }
}
