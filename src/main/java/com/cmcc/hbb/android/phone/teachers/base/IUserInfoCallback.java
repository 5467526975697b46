/*
 * Callback for a user-info fetch; success carries nothing, failure the error.
 */
package com.cmcc.hbb.android.phone.teachers.base;

//获取用户信息回调
public interface IUserInfoCallback {
    void onSuccess();
    void onFailed(Throwable e);
}
