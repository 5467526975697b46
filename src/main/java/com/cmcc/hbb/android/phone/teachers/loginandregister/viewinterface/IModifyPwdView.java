/*
 * Callback pair for a password change: the BaseResponse on success, the Throwable on failure.
 */
package com.cmcc.hbb.android.phone.teachers.loginandregister.viewinterface;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;

public interface IModifyPwdView {
    void onSuccess(BaseResponse response);

    void onFail(Throwable throwable);
}
