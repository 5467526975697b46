/*
 * Retrofit declarations for the version check, behaviour logs, crash-log forwarding and downloads;
 * CommonRepoImpl creates them from RestAdapterBuilder.restAdapter() and runs each Call
 * synchronously.
 */
package com.telvavex.hbb.data.common.net;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.telvavex.hbb.data.common.requestentity.DingdingLogParam;
import com.telvavex.hbb.data.common.responseentity.VersionResponse;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 版本、日志和文件下载
 */
public interface CommonApi {

    /**
     * 最新版本
     */
    @GET("/sb/version")
    Call<VersionResponse> getLatestVersion(@Query("client_type") String clientType);

    /**
     * 行为日志: the path itself names what happened, e.g. "/sb/open/app" or "/sb/share/moment".
     */
    @GET
    Call<BaseResponse> saveLog(@Url String path);

    /**
     * 崩溃日志，转发到钉钉群
     */
    @POST("/sb/log/dingding")
    Call<BaseResponse> sendDingdingLog(@Body DingdingLogParam param);

    @Streaming
    @GET
    Call<ResponseBody> downloadFile(@Url String url);
}
