/*
 * Gathers the app's version name and code from the package manager, then the device brand, model,
 * device, SDK level and release from Build. The result is a map that CrashHandler writes line by
 * line.
 */
package com.telvavex.hbb.android.common.datacollect;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 收集设备与应用版本信息，用于错误上报
 */
public class DataCollector {

    /**
     * 应用的版本与设备的型号、系统版本，toString 为 {key=value, ...}
     */
    public static Map<String, String> collectDeviceInfo(Context context) {
        // A LinkedHashMap keeps insertion order, so reports always list the version first and then
        // the device fields in this order.
        Map<String, String> info = new LinkedHashMap<>();
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // A missing versionName is stored as the text "null", so the map never holds a null
            // value for this key.
            info.put("versionName", pi.versionName == null ? "null" : pi.versionName);
            info.put("versionCode", String.valueOf(pi.versionCode));
        } catch (PackageManager.NameNotFoundException e) {
            // 取不到版本时只记录设备信息
        }
        info.put("brand", Build.BRAND);
        info.put("model", Build.MODEL);
        info.put("device", Build.DEVICE);
        info.put("sdkInt", String.valueOf(Build.VERSION.SDK_INT));
        info.put("release", Build.VERSION.RELEASE);
        return info;
    }
}
