package com.umeng.socialize;

/**
 * Stand-in for the share SDK's PlatformConfig: keeps the WeChat app id and secret the app sets.
 */
public class PlatformConfig {

    private static String weixinId;
    private static String weixinSecret;

    public static void setWeixin(String id, String secret) {
        weixinId = id;
        weixinSecret = secret;
    }

    /**
     * True once a WeChat app id has been set.
     */
    static boolean isWeixinConfigured() {
        return weixinId != null && weixinId.length() > 0;
    }
}
