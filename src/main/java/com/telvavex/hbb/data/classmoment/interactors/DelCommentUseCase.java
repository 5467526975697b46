/*
 * Each build creates a new ClassMomentRepoImpl, whose observable sends the DELETE for the stored
 * comment id when subscribed and fails unless return_code is "0".
 */
package com.telvavex.hbb.data.classmoment.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.classmoment.repository.ClassMomentRepoImpl;

import rx.Observable;

/**
 * Deletes a comment of the user.
 */
public class DelCommentUseCase extends BaseUseCase {
    private String mCommentId;

    public DelCommentUseCase(String commentId) {
        this.mCommentId = commentId;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return new ClassMomentRepoImpl().deleteComment(mCommentId);
    }
}
