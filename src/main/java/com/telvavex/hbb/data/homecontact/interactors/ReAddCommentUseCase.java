/*
 * Keeps the native id, which is the CACHE_MODEL row key the comment was saved under. The
 * observable comes from reAddComment, which fails when no unsent comment is stored under that key.
 */
package com.telvavex.hbb.data.homecontact.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.homecontact.repository.impl.HomeContactRepositoryImpl;

import rx.Observable;

/**
 * Sends again a comment kept on the device.
 */
public class ReAddCommentUseCase extends BaseUseCase {
    private long mNativeId;

    public ReAddCommentUseCase(long nativeId) {
        this.mNativeId = nativeId;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return new HomeContactRepositoryImpl().reAddComment(mNativeId);
    }
}
