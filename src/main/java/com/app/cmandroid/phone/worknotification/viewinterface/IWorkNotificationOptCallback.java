package com.app.cmandroid.phone.worknotification.viewinterface;

/**
 * Shared by confirm, delete and notify-again; there is no empty case.
 */
public interface IWorkNotificationOptCallback {
    void onFailed(Throwable throwable);

    void onSuccess();
}
