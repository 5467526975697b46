/*
 * Use case that posts a comment on a class moment through HomeAggregationRepo.comments.
 */
package com.telvavex.hbb.data.main.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.main.repository.HomeAggregationRepo;
import com.telvavex.hbb.data.main.requestentity.CommentParam;

import rx.Observable;

/**
 * 评论
 */
public class CommentsUseCase extends BaseUseCase {
    private HomeAggregationRepo mRepo;
    private CommentParam mParam;

    public CommentsUseCase(HomeAggregationRepo repo, CommentParam param) {
        mRepo = repo;
        mParam = param;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // The CommentParam is sent whole as the request body, so it must be filled in before this
        // runs.
        return mRepo.comments(mParam);
    }
}
