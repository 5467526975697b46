/*
 * Declares one Retrofit call that posts a file body to the upload path, with time and key as query
 * values.
 */
package com.telvavex.hbb.data.common.net;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The reply stays an unparsed ResponseBody, so callers read it themselves.
 */
public interface FileApi {

    //上传文件到文件服务器
    @POST("/upload")
    Call<ResponseBody> uploadFile(@Body RequestBody requestBody, @Query("time") String time, @Query("key") String md5);
}
