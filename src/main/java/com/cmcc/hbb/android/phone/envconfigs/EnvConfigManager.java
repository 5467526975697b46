package com.cmcc.hbb.android.phone.envconfigs;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.cmcc.hbb.android.phone.envconfigs.constant.EnvUrlConstants;
import com.cmcc.hbb.android.phone.envconfigs.entity.ConfigDataEntity;

/**
 * Keeps the environment config between starts: the version code the app last started with, and
 * the start-up config the backend sent (ConfigDataEntity), which is applied to EnvUrlConstants.
 * Logging out drops the config, so the endpoints of the system property apply again.
 */
public class EnvConfigManager {
    private static final String SP_NAME = "env_configs";
    private static final String KEY_VERSION_CODE = "version_code";
    private static final String KEY_CONFIG_DATA = "config_data";

    /**
     * The version code saved by the last initConfig, 0 before the first start.
     */
    public static int getSavedVersionCode(Context context) {
        return sp(context).getInt(KEY_VERSION_CODE, 0);
    }

    /**
     * Saves the running version code and applies the saved backend config, if any.
     */
    public static void initConfig(Context context) {
        sp(context).edit().putInt(KEY_VERSION_CODE, getVersionCode(context)).apply();
        EnvUrlConstants.reload();
        String json = sp(context).getString(KEY_CONFIG_DATA, null);
        if (json != null) {
            apply(JsonParser.parse(json, ConfigDataEntity.class));
        }
    }

    public static void saveConfigFromNet(Context context, ConfigDataEntity entity) {
        if (entity == null) {
            return;
        }
        sp(context).edit().putString(KEY_CONFIG_DATA, JsonParser.toJson(entity)).apply();
        apply(entity);
    }

    public static void resetConfig(Context context) {
        sp(context).edit().remove(KEY_CONFIG_DATA).apply();
        EnvUrlConstants.reload();
    }

    private static void apply(ConfigDataEntity entity) {
        if (entity != null) {
            EnvUrlConstants.apply(entity.getApi_url(), entity.getFile_url(), entity.getWeb_url());
        }
    }

    private static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    private static SharedPreferences sp(Context context) {
        return context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }
}
