/*
 * Login outcome callbacks; failure passes a message string rather than a Throwable.
 */
package com.cmcc.hbb.android.phone.teachers.loginandregister.viewinterface;

/**
 * Description:登录逻辑实现接口
 */


public interface ILoginView {


    void loginSuccess();

    void loginFail(String msg);

}
