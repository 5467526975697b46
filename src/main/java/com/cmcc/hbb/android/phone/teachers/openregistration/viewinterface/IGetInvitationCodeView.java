/*
 * Receives the invitation code string from the presenter, or the error.
 */
package com.cmcc.hbb.android.phone.teachers.openregistration.viewinterface;

public interface IGetInvitationCodeView {

    void onSuccess(String code);

    void onFailed(Throwable throwable);

}
