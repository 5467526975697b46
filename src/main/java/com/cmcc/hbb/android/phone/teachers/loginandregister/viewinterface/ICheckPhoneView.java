/*
 * Callback pair for a phone check: the response on success, the Throwable on failure.
 */
package com.cmcc.hbb.android.phone.teachers.loginandregister.viewinterface;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;

public interface ICheckPhoneView {
    void onSuccess(BaseResponse response);

    void onFail(Throwable throwable);
}
