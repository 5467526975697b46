/*
 * Tells whether this app's main process currently has foreground importance, by scanning the
 * running processes that ActivityManager reports.
 */
package com.telvavex.hbb.android.common.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * 防界面劫持：判断本应用是否还在前台
 */
public class AntiHijackingUtil {

    /**
     * 应用的进程处于前台时返回 true；界面被其他应用盖住（例如被劫持或按了 Home 键）时返回 false
     */
    public static boolean checkActivity(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A missing service or a missing process list counts as not foreground.
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        String packageName = context.getPackageName();
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            // Only the process named exactly like the package is checked, so secondary processes
            // such as pkg:remote are ignored. If that process is absent, the result is false.
            if (packageName.equals(info.processName)) {
                return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }
}
