/*
 * Callback pair for a picture check: a CheckPicResponse on success, a Throwable on failure.
 */
package com.cmcc.hbb.android.phone.teachers.loginandregister.viewinterface;

import com.telvavex.hbb.data.auth.responseentity.CheckPicResponse;

public interface ICheckPicView {
    void onSuccessCheckVerifyP(CheckPicResponse response);

    void onFailInCheckVerifyP(Throwable throwable);
}
