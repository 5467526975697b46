/*
 * Declares the three PUT requests of the settings screen; password and person info go as request
 * bodies, and the avatar goes as a query parameter.
 */
package com.telvavex.hbb.data.setting.net;

import com.telvavex.hbb.domain.setting.requestentity.PwdRequestEntity;
import com.telvavex.hbb.domain.setting.requestentity.UpdatePersonInfoParam;
import com.telvavex.hbb.domain.setting.responseentity.ResponseInfo;
import com.telvavex.hbb.domain.setting.responseentity.UpdatePersonInfoResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.PUT;
import retrofit2.http.Query;

/**
 * 设置
 */
public interface SettingApi {

    @PUT("/sb/setting/password")
    Call<ResponseInfo> updatePassword(@Body PwdRequestEntity entity);

    @PUT("/sb/setting/person_info")
    Call<UpdatePersonInfoResponse> updatePersonInfo(@Body UpdatePersonInfoParam param);

    /**
     * The avatar value is the result of CommonRepoImpl.uploadImage, so the image is uploaded
     * before this call.
     */
    @PUT("/sb/setting/avatar")
    Call<ResponseInfo> updateAvatar(@Query("avatar") String avatar);
}
