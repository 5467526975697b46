package com.telvavex.hbb.data.main.repository;

import com.telvavex.hbb.data.main.requestentity.CommentParam;
import com.telvavex.hbb.data.main.requestentity.HomeAggregationDelByBusinessIdParam;
import com.telvavex.hbb.data.main.requestentity.ThumbupsParam;

import rx.Observable;

/**
 * Operations on the entries of the class home page.
 */
public interface HomeAggregationRepo {
    /**
     * Emits the CommonDataResponse.
     */
    Observable thumbups(ThumbupsParam param);

    /**
     * Emits the CommonDataResponse.
     */
    Observable comments(CommentParam param);

    /**
     * Emits the CommonDataResponse.
     */
    Observable deleteByBusinessId(HomeAggregationDelByBusinessIdParam param);

    /**
     * Emits the BaseResponse.
     */
    Observable deleteComment(String momentId, String commentId);

    /**
     * Emits the ClassGroupEntity.
     */
    Observable findOne(String momentId);
}
