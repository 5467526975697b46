package com.app.cmandroid.phone.worknotification.viewinterface;

/**
 * Shared by notice and teaching weekly publishing; there is no empty case.
 */
public interface WNIPublishCallback {

    void onFailed(Throwable throwable);

    void onSuccess();
}
