/*
 * Each build creates a new ClassMomentRepoImpl and asks it for approvals with the stored
 * ApprovalParam. Only the param's min_pos reaches the request, and a non-"0" return_code ends in
 * onError.
 */
package com.telvavex.hbb.data.classmoment.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.classmoment.repository.ClassMomentRepoImpl;
import com.telvavex.hbb.data.classmoment.requestentity.ApprovalParam;

import rx.Observable;

/**
 * Loads a page of the user's moments under check.
 */
public class ApprovalDatasUseCase extends BaseUseCase {
    private ApprovalParam mParam;

    public ApprovalDatasUseCase(ApprovalParam param) {
        this.mParam = param;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return new ClassMomentRepoImpl().getApprovals(mParam);
    }
}
