package com.app.cmandroid.phone.worknotification.viewinterface;

import com.app.cmandroid.phone.worknotification.data.responseentity.WNWorkNotificationEntity;

/**
 * WNPresenter forwards each detail outcome here after FeedSubscriber's handling.
 */
public interface IWorkNoticeDetailCallback {
    void onFailed(Throwable throwable);

    void onEmpty();

    void onSuccess(WNWorkNotificationEntity workNotificationEntity);
}
