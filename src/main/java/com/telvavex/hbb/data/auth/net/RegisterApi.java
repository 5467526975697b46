/*
 * Retrofit endpoints of the register steps, turned into Observables by RegisterRepositoryImpl.
 * Only register has its own reply type; the SMS and password steps answer with a plain
 * BaseResponse. The absolute paths resolve from the root of the base URL's host.
 */
package com.telvavex.hbb.data.auth.net;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.telvavex.hbb.data.auth.requestentity.RegisterGetSmsParam;
import com.telvavex.hbb.data.auth.requestentity.RegisterParam;
import com.telvavex.hbb.data.auth.requestentity.RegisterPwdParam;
import com.telvavex.hbb.data.auth.responseentity.RegisterResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 注册
 */
public interface RegisterApi {

    @POST("/sb/register/sms")
    Call<BaseResponse> getSms(@Body RegisterGetSmsParam param);

    @POST("/sb/register")
    Call<RegisterResponse> register(@Body RegisterParam param);

    @POST("/sb/register/password")
    Call<BaseResponse> setPwd(@Body RegisterPwdParam param);
}
