/*
 * Reads and writes boolean flags in one private preferences file, always opened through the
 * application context.
 */
package com.telvavex.hbb.android.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 公共库的本地设置（例如免打扰开关）
 */
public class SharedUtils {

    /**
     * Every key from both methods lives in this one file.
     */
    private static final String SP_NAME = "common_shared";

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getSP(context).getBoolean(key, defValue);
    }

    public static void setBoolean(Context context, String key, boolean value) {
        // apply() writes to disk asynchronously; the new value can be read back right away.
        getSP(context).edit().putBoolean(key, value).apply();
    }

    private static SharedPreferences getSP(Context context) {
        return context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }
}
