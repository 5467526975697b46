/*
 * Wraps one invitation-code request. The repository and regenerate string captured at construction
 * are used when buildUseCaseObservable is called, which returns the repository's Observable as is.
 * The string is not checked or converted here.
 */
package com.cmcc.hbb.android.phone.teachers.openregistration_data.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.cmcc.hbb.android.phone.teachers.openregistration_data.repository.OpenRegistrationRepo;

import rx.Observable;

public class OpenRegistrationInvitationCodeUseCase extends BaseUseCase {
    private OpenRegistrationRepo mRepo;
    private String mRegenerate;

    public OpenRegistrationInvitationCodeUseCase(OpenRegistrationRepo repo, String regenerate) {
        this.mRepo = repo;
        this.mRegenerate = regenerate;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.getInvitationCode(mRegenerate);
    }
}
