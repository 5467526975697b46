package com.cmcc.hbb.android.phone.teachers.base;

/**
 * 公用的相关配置请求的view
 *
 */

public abstract class IConfigurationDataView {

    /**
     * 当请求完成,需要做的事情
     */
    public abstract void onCompleted();

    /**
     * 登录成功
     */
    public void onLoginSuccess() {}

    /**
     * 登录失败
     */
    public void onLoginFailed(Throwable e) {}

}
