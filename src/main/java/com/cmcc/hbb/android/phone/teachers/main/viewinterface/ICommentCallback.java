/*
 * Receives the result of a comment request: the common response on success, or the error.
 */
package com.cmcc.hbb.android.phone.teachers.main.viewinterface;

import com.telvavex.hbb.data.common.responseentity.CommonDataResponse;

public interface ICommentCallback {
    void onSuccess(CommonDataResponse response);
    void onFailed(Throwable e);
}
