/*
 * Posts the check reminder for one moment id through a new ClassMomentRepoImpl; once its
 * return_code is "0", the BaseResponse itself is emitted.
 */
package com.telvavex.hbb.data.classmoment.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.classmoment.repository.ClassMomentRepoImpl;

import rx.Observable;

/**
 * Reminds the checker of a moment waiting for the check.
 */
public class SendCheckNotificationUseCase extends BaseUseCase {
    private String mMomentId;

    public SendCheckNotificationUseCase(String momentId) {
        this.mMomentId = momentId;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return new ClassMomentRepoImpl().sendCheckNotification(mMomentId);
    }
}
