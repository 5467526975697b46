package com.cmcc.hbb.android.phone.common_data.utils;

import java.security.MessageDigest;

/**
 * Small helpers of the upload requests: file suffix, time stamp and md5.
 */
public class DateLayerUtil {

    /** The text after the last '.', or "" when the name has none. */
    public static String getFileSuffix(String path) {
        if (path == null) {
            return "";
        }
        int dot = path.lastIndexOf('.');
        if (dot < 0 || dot < path.lastIndexOf('/')) {
            return "";
        }
        return path.substring(dot + 1);
    }

    /** Current time in milliseconds, as text. */
    public static String getDateString() {
        return String.valueOf(System.currentTimeMillis());
    }

    /** Lower-case hex md5 of the UTF-8 bytes. */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
