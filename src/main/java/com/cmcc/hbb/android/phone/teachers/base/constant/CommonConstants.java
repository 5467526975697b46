/*
 * Shared numeric limits and delays. The values ending in MILLIS are milliseconds: a 30000 ms send
 * timeout and a 6000 ms reconnect delay.
 */
package com.cmcc.hbb.android.phone.teachers.base.constant;

/**
 * 常用常量
 */
public class CommonConstants {
    public static final int TEXT_CHANGE_DELAY = 500;
    public static final int EXTRA_IMAGE_MAX_NUM_INT = 50;
    public static final int CLICK_BTN_DELAY = 1000;

    public static final int IM_SEND_TIMEOUT_MILLIS = 30 * 1000;
    public static final int IM_LIST_PAGE_SIZE = 20;
    public static final int REFRESH_DELAY = 500;
    public static final int MAX_PUBLISH_TEXT_LENGTH = 600;

    public static final int IM_MAX_RECONNECT_COUNT = 20;
    public static final int IM_RECONNECT_DELAY_MILLIS = 6 * 1000;
}
