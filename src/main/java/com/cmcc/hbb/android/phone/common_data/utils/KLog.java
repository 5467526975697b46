/*
 * Writes debug logs only while CommonConstants.sLogDebug is on; the flag is read on every call, so
 * it can be switched at runtime.
 */
package com.cmcc.hbb.android.phone.common_data.utils;

import android.util.Log;

import com.cmcc.hbb.android.phone.common_data.constant.CommonConstants;

/**
 * Debug log that writes only while CommonConstants.sLogDebug is on.
 */
public class KLog {
    private static final String TAG = "KLog";

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, Object msg) {
        if (CommonConstants.sLogDebug) {
            // String.valueOf lets any object, even null, be logged as text.
            Log.d(tag, String.valueOf(msg));
        }
    }
}
