/*
 * Callback pair for setting the registration password: the BaseResponse on success, the Throwable
 * on onFailure.
 */
package com.cmcc.hbb.android.phone.teachers.loginandregister.viewinterface;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;

public interface IRegisterPwdView {
    void onSuccess(BaseResponse response);

    void onFailure(Throwable throwable);

}
