/*
 * Reads facts about the running app: the current process name, the package name and string values
 * of application-level meta-data. The checked exceptions these reads can throw are turned into
 * null results.
 */
package com.telvavex.hbb.android.common.utils;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * 应用信息
 */
public class AppUtils {

    /**
     * 当前进程名，读取失败时返回 null：API 28 起由 Application 给出，之前读 /proc/<pid>/cmdline
     */
    public static String getProcessName() {
        // Application.getProcessName exists only from API 28, so older devices fall back to
        // reading procfs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        BufferedReader reader = null;
        try {
            // readLine returns the whole file because cmdline holds no newline; the arguments in
            // it are separated by NUL characters.
            reader = new BufferedReader(new FileReader("/proc/" + android.os.Process.myPid() + "/cmdline"));
            String processName = reader.readLine();
            if (processName != null) {
                // trim also strips NUL padding at both ends, since it removes every character at
                // or below space. The cut below then drops any arguments after the first remaining
                // NUL.
                processName = processName.trim();
                // cmdline 以 \0 结尾
                int end = processName.indexOf('\0');
                if (end >= 0) {
                    processName = processName.substring(0, end);
                }
            }
            return processName;
        } catch (IOException e) {
            return null;
        } finally {
            // Closes the reader on every path, including after an IOException.
            IOUtil.closeQuietly(reader);
        }
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * 读取 AndroidManifest 中 application 节点下的 meta-data，没有时返回 null
     */
    public static String getMedaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData == null || !metaData.containsKey(key)) {
                return null;
            }
            Object value = metaData.get(key);
            // Meta-data values may be numbers or booleans, and String.valueOf turns e.g. the
            // integer 3 into "3". A key that is present with a null value yields null.
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
