/*
 * Treats the app as in the background exactly when AntiHijackingUtil.checkActivity returns false.
 */
package com.telvavex.hbb.android.common.utils;

import android.content.Context;

/**
 * Activity 相关的工具
 */
public class ToolAvtivity {

    /**
     * 应用是否已退到后台（不在前台显示）
     */
    public static boolean isApplicationBroughtToBackground(Context context) {
        return !AntiHijackingUtil.checkActivity(context);
    }
}
