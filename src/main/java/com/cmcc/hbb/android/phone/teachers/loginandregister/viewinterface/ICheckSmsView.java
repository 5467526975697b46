/*
 * Callback pair for checking an SMS code: a CheckSmsResponse on success, a Throwable on failure.
 */
package com.cmcc.hbb.android.phone.teachers.loginandregister.viewinterface;

import com.telvavex.hbb.data.auth.responseentity.CheckSmsResponse;

public interface ICheckSmsView {

    void onSuccessCheckVerifyN(CheckSmsResponse response);

    void onFailInCheckVerifyN(Throwable throwable);

}
