/*
 * Loads the family activity list, service type 4, from MsgCenterRepo.
 */
package com.telvavex.hbb.data.msgcenter.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.msgcenter.repository.MsgCenterRepo;

import rx.Observable;

/**
 * 所有家园互动
 */
public class FamilyActivityGetUseCase extends BaseUseCase {
    private MsgCenterRepo mRepo;

    public FamilyActivityGetUseCase(MsgCenterRepo repo) {
        mRepo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // With MsgCenterRepoImpl each subscription reads the database again, and no messages
        // yields an empty list rather than an error.
        return mRepo.getPushMsgList(MsgCenterRepo.SERVICE_TYPE_FAMILY_ACTIVITY);
    }
}
