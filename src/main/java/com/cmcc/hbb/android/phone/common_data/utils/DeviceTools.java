package com.cmcc.hbb.android.phone.common_data.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Identity of this installation towards the backend.
 */
public class DeviceTools {
    private static final String SP_NAME = "device_tools";
    private static final String KEY_CLIENT_CODE = "client_code";

    /**
     * A random code made on first use and kept in the app's preferences, so the picture and SMS
     * checks of one installation always send the same value.
     */
    public static synchronized String getClientCode(Context context) {
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        String code = sp.getString(KEY_CLIENT_CODE, null);
        if (code == null) {
            code = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString(KEY_CLIENT_CODE, code).apply();
        }
        return code;
    }
}
