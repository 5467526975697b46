/*
 * Sends the user to this app's system details page so that a permanently denied permission can be
 * switched on by hand. When no activity handles the details intent, it falls back to the general
 * settings screen.
 */
package com.telvavex.hbb.android.common.permission;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * 权限被永久拒绝后，引导用户到系统设置里手动打开
 */
public class PermissionSetting {

    /**
     * 打开本应用的系统设置页（应用详情），打不开时打开系统设置首页
     */
    public static void startActivity(Activity activity) {
        // The package scheme URI carries this app's package name, which is what selects its
        // details page.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
        }
    }
}
