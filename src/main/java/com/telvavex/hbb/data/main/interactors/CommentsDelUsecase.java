/*
 * Use case that deletes one comment of a class moment, naming both the moment and the comment.
 */
package com.telvavex.hbb.data.main.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.main.repository.HomeAggregationRepo;

import rx.Observable;

/**
 * 删除评论
 */
public class CommentsDelUsecase extends BaseUseCase {
    private HomeAggregationRepo mRepo;
    private String mMomentId;
    private String mCommentId;

    public CommentsDelUsecase(HomeAggregationRepo repo, String momentId, String commentId) {
        mRepo = repo;
        mMomentId = momentId;
        mCommentId = commentId;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // Argument order matters: the moment id comes first, then the comment id, as the
        // repository and the API take them.
        return mRepo.deleteComment(mMomentId, mCommentId);
    }
}
