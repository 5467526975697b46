/*
 * Maps a failure from a data request to a long toast and reports whether it showed one. The
 * dispatcher checks the throwable's type and hands it to the matching single-type helper. Each
 * helper repeats its own instanceof check, so it can also be called directly, and returns false
 * for any other type. Callers use a false result to show their own fallback message.
 */
package com.app.cmandroid.phone.worknotification.activity;

import com.app.cmandroid.phone.worknotification.R;
import com.cmcc.hbb.android.phone.common_data.exception.LoginException;
import com.cmcc.hbb.android.phone.common_data.exception.NoNetConnectionException;
import com.cmcc.hbb.android.phone.teachers.base.utils.SingletonToastUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

public class DataExceptionUtils {

    /**
     * Checks run in this order, so a throwable matching several types gets only the first one's
     * toast. A null throwable matches none and yields false.
     */
    public static boolean showException(Throwable throwable) {
        if (throwable instanceof NoNetConnectionException) {
            return showNoNetException(throwable);
        } else if (throwable instanceof SocketTimeoutException) {
            return showTimeOutException(throwable);
        } else if (throwable instanceof ConnectException) {
            return showConnectException(throwable);
        } else if (throwable instanceof LoginException) {
            return showLoginException(throwable);
        } else {
            return false;
        }
    }

    public static boolean showNoNetException(Throwable throwable) {
        if (throwable instanceof NoNetConnectionException) {
            SingletonToastUtils.showLongToast(R.string.msg_net_exception);
            return true;
        }
        return false;
    }

    public static boolean showTimeOutException(Throwable throwable) {
        if (throwable instanceof SocketTimeoutException) {
            SingletonToastUtils.showLongToast(R.string.msg_net_busy_exception);
            return true;
        }
        return false;
    }

    public static boolean showConnectException(Throwable throwable) {
        if (throwable instanceof ConnectException) {
            // Connection failures share the busy-network message with the timeout case.
            SingletonToastUtils.showLongToast(R.string.msg_net_busy_exception);
            return true;
        }
        return false;
    }

    public static boolean showLoginException(Throwable throwable) {
        if (throwable instanceof LoginException) {
            SingletonToastUtils.showLongToast(throwable.getMessage());
            return true;
        }
        return false;
    }
}
