package com.telvavex.hbb.data.homecontact.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.homecontact.repository.impl.HomeContactRepositoryImpl;
import com.telvavex.hbb.data.homecontact.requestentity.CommentParam;

import rx.Observable;

/**
 * Comments on a record; the comment stays on the device until the server has it.
 */
public class AddCommentUseCase extends BaseUseCase {
    private CommentParam mParam;

    public AddCommentUseCase(CommentParam param) {
        this.mParam = param;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return new HomeContactRepositoryImpl().addComment(mParam);
    }
}
