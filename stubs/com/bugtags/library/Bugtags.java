package com.bugtags.library;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the crash-report SDK's Bugtags: the hosted report service is not here, so user
 * data is kept in this process and a sent exception goes to the log.
 */
public class Bugtags {

    private static final String TAG = "Bugtags";
    private static final Map<String, String> userData = new HashMap<String, String>();

    public static synchronized void setUserData(String key, String value) {
        userData.put(key, value);
    }

    public static synchronized void sendException(Throwable throwable) {
        Log.w(TAG, "exception report, user data " + userData, throwable);
    }
}
