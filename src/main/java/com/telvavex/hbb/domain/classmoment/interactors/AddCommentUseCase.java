/*
 * Comments on a moment by passing the request entity to the ClassMomentRepo it is given, and emits
 * the server reply as a JSONObject.
 */
package com.telvavex.hbb.domain.classmoment.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.domain.classmoment.repository.ClassMomentRepo;
import com.telvavex.hbb.domain.classmoment.requestentity.CommentRequestEntity;

import rx.Observable;

/**
 * Comments on a moment; emits the server reply as a JSONObject.
 */
public class AddCommentUseCase extends BaseUseCase {
    private CommentRequestEntity mEntity;
    private ClassMomentRepo mRepo;

    public AddCommentUseCase(CommentRequestEntity entity, ClassMomentRepo repo) {
        this.mEntity = entity;
        this.mRepo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // The repository builds a new Observable for each call, and the same comment entity is
        // reused every time.
        return mRepo.addComment(mEntity);
    }
}
