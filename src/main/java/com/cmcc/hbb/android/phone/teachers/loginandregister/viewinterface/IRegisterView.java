/*
 * Registration outcome callbacks: a typed RegisterResponse on success, the Throwable on failure.
 */
package com.cmcc.hbb.android.phone.teachers.loginandregister.viewinterface;

import com.telvavex.hbb.data.auth.responseentity.RegisterResponse;

/**
 * 注册接口
 */
public interface IRegisterView {
    void onSuccess(RegisterResponse response);

    void onFailure(Throwable throwable);

}
