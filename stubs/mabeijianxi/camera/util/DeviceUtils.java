package mabeijianxi.camera.util;

import android.os.Build;

/**
 * Stand-in for the video library's camera DeviceUtils: checks of the running Android version.
 */
public class DeviceUtils {

    /**
     * True on Android 4.1 (API 16) and later.
     */
    public static boolean hasJellyBean() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }
}
