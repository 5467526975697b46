package com.hyphenate;

/**
 * Stand-in for the IM SDK's EMCallBack: the result of a login or a message send.
 */
public interface EMCallBack {

    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
