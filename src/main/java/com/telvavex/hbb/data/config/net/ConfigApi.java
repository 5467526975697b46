package com.telvavex.hbb.data.config.net;

import com.telvavex.hbb.data.config.responseentity.ConfigDataResponse;
import com.telvavex.hbb.data.config.responseentity.DynamicConfigResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 配置
 */
public interface ConfigApi {

    /**
     * 开机配置
     */
    @GET("/sb/config")
    Call<ConfigDataResponse> getConfigData();

    /**
     * 老师的动态配置（首页、班级圈、我的、教学的功能开关）
     */
    @GET("/sb/config/dynamic")
    Call<DynamicConfigResponse> getDynamicConfig(@Query("user_id") String userId);
}
