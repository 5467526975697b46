/*
 * Holds a MomentParam and, on each build, posts it as the body of the notify-again request through
 * a new ClassMomentRepoImpl; the observable fails unless the reply's return_code is "0".
 */
package com.telvavex.hbb.data.classmoment.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.classmoment.repository.ClassMomentRepoImpl;
import com.telvavex.hbb.data.classmoment.requestentity.MomentParam;

import rx.Observable;

/**
 * Reminds the guardians who have not read a notice moment.
 */
public class NotificationAgainUseCase extends BaseUseCase {
    private MomentParam mParam;

    public NotificationAgainUseCase(MomentParam param) {
        this.mParam = param;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return new ClassMomentRepoImpl().notifyAgain(mParam);
    }
}
