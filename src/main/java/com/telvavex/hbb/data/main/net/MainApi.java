/*
 * Declares the Retrofit endpoints that the class home page repositories call: the aggregation
 * list, deleting an entry, one moment, likes, comments, deleting a comment, search and the top
 * ads. Each method only builds a Call, and the repositories execute it. Every caller shown checks
 * the reply's return code against "0".
 */
package com.telvavex.hbb.data.main.net;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.telvavex.hbb.data.common.responseentity.CommonDataResponse;
import com.telvavex.hbb.data.main.requestentity.CommentParam;
import com.telvavex.hbb.data.main.requestentity.ThumbupsParam;
import com.telvavex.hbb.data.main.responseentity.ClassGroupResponse;
import com.telvavex.hbb.data.main.responseentity.HomeAggregationResponse;
import com.telvavex.hbb.data.main.responseentity.SearchResultResponse;
import com.telvavex.hbb.data.main.responseentity.TopAdResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 班级主页：聚合数据、点赞、评论、搜索和广告
 */
public interface MainApi {

    /**
     * 班级主页聚合数据, newest first; min_pos (may be null) pages on from the created_at given.
     */
    @GET("/sb/classroom/aggregation")
    Call<HomeAggregationResponse> getClassroomDatas(@Query("unique_id") String uniqueId, @Query("min_pos") String minPos);

    /**
     * Uses the same path as the list GET and is told apart by the DELETE method; both keys go as
     * query parameters.
     */
    @DELETE("/sb/classroom/aggregation")
    Call<CommonDataResponse> deleteByBusinessId(@Query("business_id") String businessId, @Query("business_type") String businessType);

    @GET("/sb/classroom/moment")
    Call<ClassGroupResponse> findOne(@Query("moment_id") String momentId);

    /**
     * The whole ThumbupsParam is sent as the request body through the adapter's converter, as is
     * the CommentParam below.
     */
    @POST("/sb/classroom/thumbup")
    Call<CommonDataResponse> thumbups(@Body ThumbupsParam param);

    @POST("/sb/classroom/comment")
    Call<CommonDataResponse> comments(@Body CommentParam param);

    /**
     * Replies with a BaseResponse, whereas the other write calls reply with a CommonDataResponse.
     */
    @DELETE("/sb/classroom/comment")
    Call<BaseResponse> deleteComment(@Query("moment_id") String momentId, @Query("comment_id") String commentId);

    /**
     * 搜索班级圈
     */
    @GET("/sb/classroom/search")
    Call<SearchResultResponse> search(@Query("search_keyword") String keyword, @Query("label_type") String labelType,
                                      @Query("current_page") String currentPage);

    /**
     * 首页顶部广告
     */
    @GET("/sb/ad/top")
    Call<TopAdResponse> getTopAds(@Query("school_id") String schoolId);
}
