/*
 * Retrofit declarations for the three open-registration endpoints: two GETs that take a status
 * filter or a query map, and a POST that sends the examine decision as the request body. Each
 * returns a Call, so no request is made until a caller executes or enqueues it.
 */
package com.cmcc.hbb.android.phone.teachers.openregistration_data.net;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.teachers.openregistration_data.requestentity.StudentExamineRequestParam;
import com.cmcc.hbb.android.phone.teachers.openregistration_data.responseentity.OpenRegistrationExamineResponse;
import com.cmcc.hbb.android.phone.teachers.openregistration_data.responseentity.OpenRegistrationInvitationCodeResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface OpenRegistrationApi {
    /**
     * 开学注册审核，按状态获取审核列表
     */
    @GET("/sb/register/examine_list")
    public Call<OpenRegistrationExamineResponse> getExamine(@Query(value = "status") String status) throws Exception;

    /**
     * 获得开学注册的注册码
     */
    @GET("/sb/register/invitation_code")
    public Call<OpenRegistrationInvitationCodeResponse> getInvitationCode(@QueryMap Map<String, String> request) throws Exception;

    /**
     * The reply to the examine decision is read only as a BaseResponse, with no typed payload.
     */
    @POST("/sb/register/examine")
    public Call<BaseResponse> passStudentExamine(@Body StudentExamineRequestParam requestParam) throws Exception;
}
