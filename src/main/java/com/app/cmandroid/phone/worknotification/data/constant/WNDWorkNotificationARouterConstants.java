package com.app.cmandroid.phone.worknotification.data.constant;

/**
 * aroute路由管理
 *
 */

public class WNDWorkNotificationARouterConstants {

    /**
     * 初始化数据库
     */
    public static final String WORK_NOTIFICATION_DATA_INITDB =
            "/work_notification/initdb";
}
