package com.app.cmandroid.phone.worknotification.viewinterface;

import com.app.cmandroid.phone.worknotification.data.responseentity.WNWorkNotificationEntity;

import java.util.List;

/**
 * Through getDatasLN, onSuccess may be called twice: local, then network.
 */
public interface WNIWorkNotificationCallback {

    void onFailed(Throwable e);

    void onEmpty();

    void onSuccess(List<WNWorkNotificationEntity> list);
}
