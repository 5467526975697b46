/*
 * Receives the outcome of requesting an SMS code: a BaseResponse on success or the Throwable that
 * ended the request.
 */
package com.cmcc.hbb.android.phone.teachers.loginandregister.viewinterface;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;

/**
 * Description:获取校验验证码界面接口
 */


public interface IGetSmsView {


    void onSuccessInGetVerifyN(BaseResponse response);


    void onFailInGetVerifyN(Throwable throwable);

}
