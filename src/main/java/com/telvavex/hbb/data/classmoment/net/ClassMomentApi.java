package com.telvavex.hbb.data.classmoment.net;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.telvavex.hbb.data.classmoment.requestentity.MomentParam;
import com.telvavex.hbb.data.classmoment.responseentity.ApprovalDataResponse;
import com.telvavex.hbb.data.classmoment.responseentity.DataResponse;
import com.telvavex.hbb.data.classmoment.responseentity.ReadedAndUnReadDataEntity;
import com.telvavex.hbb.domain.classmoment.models.MomentEntity;
import com.telvavex.hbb.domain.classmoment.requestentity.CommentRequestEntity;
import com.telvavex.hbb.domain.classmoment.requestentity.MomentRequestEntity;
import com.telvavex.hbb.domain.classmoment.requestentity.ThumbupRequestEntity;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Class moment endpoints. The calls whose callers read the raw reply as a JSONObject return the
 * body as it is.
 */
public interface ClassMomentApi {

    /**
     * 班级圈列表: class_id, label_type (0 all), count; min_pos and min_time ask for the moments
     * before that position and time.
     */
    @GET("/sb/moment/list")
    Call<DataResponse<List<MomentEntity>>> getMoments(@QueryMap Map<String, String> params);

    @GET("/sb/moment/detail")
    Call<DataResponse<MomentEntity>> getMomentDetail(@Query("moment_id") String momentId);

    /**
     * 发布班级圈; the reply carries the new moment.
     */
    @POST("/sb/moment")
    Call<DataResponse<MomentEntity>> publishMoment(@Body MomentRequestEntity entity);

    @DELETE("/sb/moment")
    Call<ResponseBody> deleteMoment(@Query("moment_id") String momentId);

    /**
     * 评论; the reply's data carries the new comment's _id.
     */
    @POST("/sb/moment/comment")
    Call<ResponseBody> addComment(@Body CommentRequestEntity entity);

    @DELETE("/sb/moment/comment")
    Call<BaseResponse> deleteComment(@Query("comment_id") String commentId);

    @POST("/sb/moment/thumbup")
    Call<ResponseBody> addThumbup(@Body ThumbupRequestEntity entity);

    /**
     * 提醒审核
     */
    @POST("/sb/moment/check/notify")
    Call<BaseResponse> sendCheckNotification(@Query("moment_id") String momentId);

    /**
     * 通知再次提醒
     */
    @POST("/sb/moment/notify_again")
    Call<BaseResponse> notifyAgain(@Body MomentParam param);

    /**
     * 通知已读未读
     */
    @GET("/sb/moment/readers")
    Call<DataResponse<ReadedAndUnReadDataEntity>> getReaders(@Query("type") int type, @Query("moment_id") String momentId);

    /**
     * 我的审核: newest first, from before min_pos when it is given.
     */
    @GET("/sb/moment/approval")
    Call<ApprovalDataResponse> getApprovals(@Query("min_pos") String minPos);
}
