package com.cmcc.hbb.android.phone.common_data.constant;

/**
 * Settings of the data layer.
 */
public class CommonConstants {
    /** KLog writes only while this is on. */
    public static boolean sLogDebug = false;

    /** Failed dynamic-config loads in a row; the screens warn the user from 3 on. */
    public static int DYNAMIC_CONFIG_FAILURE_COUNT = 0;

    /**
     * share_tag of a class-circle moment (label_type 1), the same tag the classroom list sends as
     * "classmoment" + label_type.
     */
    public static final String SHARE_TYPE = "classmoment1";

    /** Secret the file server checks: key = md5(FILE_SECRET_KEY + time). Kept out of the source. */
    public static final String FILE_SECRET_KEY = "<FILE_SECRET_KEY>";
}
