/*
 * Reads the active network from ConnectivityManager through the application context and answers
 * whether it is connected, and whether it is Wi‑Fi or mobile. A missing service or no active
 * network makes every check false.
 */
package com.telvavex.hbb.android.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态
 */
public class NetworkUtils {

    /**
     * 当前是否有可用的网络连接
     */
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // Having an active network is not enough; it must also be connected.
        return info != null && info.isConnected();
    }

    /**
     * 当前是否连着 WiFi
     */
    public static boolean isWifi(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * 当前是否在用移动数据
     */
    public static boolean isMobile(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    /**
     * Package-private and shared by the three checks; it returns null when the service is
     * unavailable.
     */
    static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }
}
