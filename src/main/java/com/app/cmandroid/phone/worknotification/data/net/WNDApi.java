/*
 * Declares the Retrofit endpoints for the school-work notice service: listing and detail reads,
 * re-sending receipt reminders, publishing notices and teaching weeklies, confirming receipt, and
 * deleting. Each method only builds a Retrofit Call. WNDRepoImpl creates the implementation from
 * RestAdapterBuilder.restAdapter() and executes each Call through OkHttpUtils.execute inside an
 * Observable. Every response carries a return_code that the repository compares with "0" before it
 * touches the local database.
 */
package com.app.cmandroid.phone.worknotification.data.net;

import com.app.cmandroid.phone.worknotification.data.requestentity.WNDeleteOrConfirmParam;
import com.app.cmandroid.phone.worknotification.data.requestentity.WNPublishTeachingWeeklyParam;
import com.app.cmandroid.phone.worknotification.data.requestentity.WNPublishWorkNoticeParam;
import com.app.cmandroid.phone.worknotification.data.requestentity.WorkNoticeNotifyAgainParam;
import com.app.cmandroid.phone.worknotification.data.responseentity.CommonResponse;
import com.app.cmandroid.phone.worknotification.data.responseentity.WNDWorkNoticeDetailResponse;
import com.app.cmandroid.phone.worknotification.data.responseentity.WNDWorkNoticeResponse;
import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Paths begin with a slash, so Retrofit resolves them against the host of the adapter's base URL.
 * publishWorkNotification and publishTeachingWeekly PUT to the same path and differ only in body
 * type. deleteNotification sends its fields as a query map because the request is a DELETE, while
 * confirmReceived sends them as a request body.
 */
public interface WNDApi {

    /**
     * 获取家校通知或老师周报列表
     *
     * @param params
     * @return
     */
    @GET("/sb/schoolwork/notice")
    Call<WNDWorkNoticeResponse> getWorkNotificationData(@QueryMap Map<String, String> params) throws Exception;

    /**
     * 获取家校通知或老师周报详情
     *
     * @param wn_id
     * @return
     */
    @GET("/sb/schoolwork/notice/detail")
    Call<WNDWorkNoticeDetailResponse> getWorkNoticeDetail(@Query("id") String wn_id) throws Exception;

    /**
     * 再次通知回执
     *
     * @param param
     * @return
     * @throws Exception
     */
    @PUT("/sb/schoolwork/notice/receipts/push")
    Call<BaseResponse> notificationAgain(@Body WorkNoticeNotifyAgainParam param) throws Exception;

    /**
     * 发布家校通知
     *
     * @param param
     * @return
     * @throws Exception
     */
    @PUT("/sb/schoolwork/notice")
    Call<CommonResponse> publishWorkNotification(@Body WNPublishWorkNoticeParam param) throws Exception;

    /**
     * 发布教学周报
     *
     * @param param
     * @return
     * @throws Exception
     */
    @PUT("/sb/schoolwork/notice")
    Call<CommonResponse> publishTeachingWeekly(@Body WNPublishTeachingWeeklyParam param) throws Exception;

    /**
     * 家长确认回执
     *
     * @param param
     * @return
     */
    @POST("/sb/schoolwork/notice/receipts")
    Call<BaseResponse> confirmReceived(@Body WNDeleteOrConfirmParam param) throws Exception;

    /**
     * 删除家校通知或老师周报
     *
     * @param params
     * @return
     * @throws Exception
     */
    @DELETE("/sb/schoolwork/notice")
    Call<BaseResponse> deleteNotification(@QueryMap Map<String, String> params) throws Exception;

}
