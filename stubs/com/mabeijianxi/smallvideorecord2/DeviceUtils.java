package com.mabeijianxi.smallvideorecord2;

import android.os.Build;

/**
 * Stand-in for the small-video recorder's DeviceUtils: what the recorder needs to know of the
 * device.
 */
public class DeviceUtils {

    /**
     * True on a ZTE device, told by its manufacturer or model name.
     */
    public static boolean isZte() {
        return contains(Build.MANUFACTURER, "zte") || contains(Build.MODEL, "zte");
    }

    private static boolean contains(String value, String part) {
        return value != null && value.toLowerCase().contains(part);
    }
}
