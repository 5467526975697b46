/*
 * Passes type and momentId to the readers request through a new repository; the emitted value is
 * the reply's data object, not the whole response, and a non-"0" return_code ends in onError.
 */
package com.telvavex.hbb.data.classmoment.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.classmoment.repository.ClassMomentRepoImpl;

import rx.Observable;

/**
 * Loads who has read a notice moment and who has not.
 */
public class ReadedAndUnReadUseCase extends BaseUseCase {
    private int mType;
    private String mMomentId;

    public ReadedAndUnReadUseCase(int type, String momentId) {
        this.mType = type;
        this.mMomentId = momentId;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return new ClassMomentRepoImpl().getReaders(mType, mMomentId);
    }
}
