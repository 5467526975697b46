package com.app.cmandroid.phone.worknotification.viewinterface;

/**
 * 已读/未读列表数据替换监听器
 */

public interface IReplaceReadUnreadDataListener {
    /**
     * Receives the id of the notification whose read/unread data changes.
     */
    void replaceData(String notificationId);
}
