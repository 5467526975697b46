/*
 * Retrofit interface for the teacher's own pages: avatar and profile updates, the points mall, and
 * the collection and courseware lists with add and delete. Each method returns a Call that the
 * repositories run.
 */
package com.telvavex.hbb.data.mine.net;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.common_data.responseentity.CollectionEntity;
import com.telvavex.hbb.data.mine.requestentity.AddCollectionReqEn;
import com.telvavex.hbb.data.mine.requestentity.TeacherInfoUpdateParam;
import com.telvavex.hbb.data.mine.responseentity.CollectionResponse;
import com.telvavex.hbb.data.mine.responseentity.IntegralMallResponse;
import com.telvavex.hbb.domain.classmoment.models.ResponseEntity;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

/**
 * 我的：资料、积分商城、收藏和课件
 */
public interface MineApi {

    /**
     * The avatar goes in the query string, not in a body.
     */
    @PUT("/sb/mine/avatar")
    Call<BaseResponse> updateAvatar(@Query("avatar") String avatar);

    /**
     * The whole TeacherInfoUpdateParam is sent as the request body.
     */
    @PUT("/sb/mine/info")
    Call<BaseResponse> updateInfo(@Body TeacherInfoUpdateParam param);

    @GET("/sb/mine/integral_mall")
    Call<IntegralMallResponse> getIntegralMall();

    /**
     * 我的收藏, newest first; min_pos (may be null) pages on from the id given.
     */
    @GET("/sb/collection")
    Call<CollectionResponse> getCollections(@Query("user_id") String userId, @Query("min_pos") String minPos);

    /**
     * Answers with a ResponseEntity whose data CollectionRepoImpl stores as the new entry's _id.
     */
    @POST("/sb/collection")
    Call<ResponseEntity> addCollection(@Body AddCollectionReqEn param);

    /**
     * The id is sent as the _id query parameter.
     */
    @DELETE("/sb/collection")
    Call<BaseResponse> deleteCollection(@Query("_id") String collectionId);

    /**
     * 我的课件: group_id 1 lists the excellent courseware with the school's own, 2 (which the list
     * keeps, refreshes and pages with) all of the teacher's courseware.
     */
    @GET("/sb/courseware")
    Call<CollectionResponse> getCoursewares(@Query("user_id") String userId, @Query("msg_id") String msgId,
                                            @Query("group_id") int groupId);

    /**
     * Same body type as addCollection, posted to the courseware path instead.
     */
    @POST("/sb/courseware")
    Call<ResponseEntity> addCourseware(@Body AddCollectionReqEn param);

    /**
     * The msgId argument is sent as _id, the same parameter deleteCollection uses.
     */
    @DELETE("/sb/courseware")
    Call<BaseResponse> deleteCourseware(@Query("_id") String msgId);

    /**
     * 课件移到收藏
     */
    @POST("/sb/courseware/move_to_collection")
    Call<BaseResponse> moveToCollection(@Body CollectionEntity entity);
}
