/*
 * Retrofit endpoints for login, the logged-in teacher's info and the find-password steps, which
 * AuthRepoImpl turns into Observables. Each method returns an unexecuted Call, and each @Body
 * param is serialized as the request body. The paths begin with a slash, so Retrofit resolves them
 * from the root of the base URL's host and drops any path the base URL carries.
 */
package com.telvavex.hbb.data.auth.net;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.telvavex.hbb.data.auth.requestentity.CheckPhoneParam;
import com.telvavex.hbb.data.auth.requestentity.CheckPicParam;
import com.telvavex.hbb.data.auth.requestentity.CheckSmsParam;
import com.telvavex.hbb.data.auth.requestentity.FindSmsParam;
import com.telvavex.hbb.data.auth.requestentity.LoginParam;
import com.telvavex.hbb.data.auth.requestentity.ModifyPwdParam;
import com.telvavex.hbb.data.auth.responseentity.AuthTeacherResponse;
import com.telvavex.hbb.data.auth.responseentity.CheckPicResponse;
import com.telvavex.hbb.data.auth.responseentity.CheckSmsResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;

/**
 * 登录、用户信息和找回密码
 */
public interface AuthApi {

    /**
     * login and getUserInfo share AuthTeacherResponse, so AuthRepoImpl reads the teacher from the
     * same data field in both.
     */
    @POST("/sb/auth/login")
    Call<AuthTeacherResponse> login(@Body LoginParam param);

    @GET("/sb/auth/user_info")
    Call<AuthTeacherResponse> getUserInfo();

    /**
     * 校验图形验证码
     */
    @POST("/sb/picture/check")
    Call<CheckPicResponse> checkPic(@Body CheckPicParam param);

    /**
     * 校验手机号是否已注册
     */
    @POST("/sb/password/phone/check")
    Call<BaseResponse> checkPhone(@Body CheckPhoneParam param);

    /**
     * 获取找回密码的短信验证码
     */
    @POST("/sb/password/sms")
    Call<BaseResponse> getSms(@Body FindSmsParam param);

    /**
     * 校验短信验证码
     */
    @POST("/sb/password/sms/check")
    Call<CheckSmsResponse> checkSms(@Body CheckSmsParam param);

    /**
     * 设置新密码
     */
    @PUT("/sb/password")
    Call<BaseResponse> modifyPwd(@Body ModifyPwdParam param);
}
