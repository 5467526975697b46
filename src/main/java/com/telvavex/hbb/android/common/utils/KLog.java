package com.telvavex.hbb.android.common.utils;

/**
 * 公共库里的调试日志，与数据层共用同一开关（d(String, Object) 继承自 common_data 的 KLog）
 */
public class KLog extends com.cmcc.hbb.android.phone.common_data.utils.KLog {

    private static final String TAG = "KLog";

    public static void d(String msg) {
        d(TAG, msg);
    }
}
