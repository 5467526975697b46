/*
 * Holds a CommentParam and builds its observable from deleteComment, which removes the comment on
 * the server when it has a comment_id, and removes the device copy when it has a nonzero native
 * id.
 */
package com.telvavex.hbb.data.homecontact.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.homecontact.repository.impl.HomeContactRepositoryImpl;
import com.telvavex.hbb.data.homecontact.requestentity.CommentParam;

import rx.Observable;

/**
 * Deletes a comment, sent or not.
 */
public class DeleteCommentUseCase extends BaseUseCase {
    private CommentParam mParam;

    public DeleteCommentUseCase(CommentParam param) {
        this.mParam = param;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return new HomeContactRepositoryImpl().deleteComment(mParam);
    }
}
