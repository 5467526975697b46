/*
 * Forwards network-availability checks to NetworkUtils.isNetworkAvailable.
 */
package com.telvavex.hbb.android.common.utils;

import android.content.Context;

/**
 * 网络状态（与 NetworkUtils 相同的判断）
 */
public class ToolNetWork {

    public static boolean isNetworkAvailable(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }
}
