/*
 * Callback pair for requesting a registration SMS code: the BaseResponse on success, the Throwable
 * on onFailure.
 */
package com.cmcc.hbb.android.phone.teachers.loginandregister.viewinterface;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;

public interface IRegisterGetSmsView {
    void onSuccess(BaseResponse response);

    void onFailure(Throwable throwable);

}
