/*
 * Callbacks through which a password-change request reports success, or failure with a throwable,
 * to the screen.
 */
package com.cmcc.hbb.android.phone.teachers.setting.view;

public interface IChangePasswordView {


    void onSuccess();

    void onFail(Throwable throwable);
}
