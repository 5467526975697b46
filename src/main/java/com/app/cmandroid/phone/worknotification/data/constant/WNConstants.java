package com.app.cmandroid.phone.worknotification.data.constant;

/**
 * 工作通知常量
 *
 */

public class WNConstants {

    /**
     * 再次提醒的时长（5 分钟）
     */
    public static final long NOTICE_AGAIN_DURATION_TIME = 5 * 60 * 1000;

}
