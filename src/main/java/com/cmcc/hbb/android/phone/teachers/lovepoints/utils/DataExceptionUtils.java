/*
 * Shows a long toast for a few network and login failures and reports whether it showed one.
 * showException picks one handler by the throwable's type, tested in a fixed order. Each handler
 * checks the type again, so it also works when called directly and returns false for any other
 * type. Timeouts and refused connections share one message. A false result leaves the throwable
 * for the caller to handle, and null matches no instanceof test, so it also returns false.
 */
package com.cmcc.hbb.android.phone.teachers.lovepoints.utils;

import com.cmcc.hbb.android.phone.common_data.exception.LoginException;
import com.cmcc.hbb.android.phone.common_data.exception.NoNetConnectionException;
import com.cmcc.hbb.android.phone.teachers.lovepoints.R;
import com.cmcc.hbb.android.phone.teachers.base.utils.SingletonToastUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

public class DataExceptionUtils {
    public static boolean showException(Throwable t) {
        boolean isHandle = false;
        if (t instanceof NoNetConnectionException) {
            isHandle = showNoNetException(t);
        } else if (t instanceof SocketTimeoutException) {
            isHandle = showTimeOutException(t);
        } else if (t instanceof ConnectException) {
            isHandle = showConnectException(t);
        } else if (t instanceof LoginException) {
            isHandle = showLoginException(t);
        }
        return isHandle;
    }

    public static boolean showNoNetException(Throwable t) {
        boolean isHandle = false;
        if (t instanceof NoNetConnectionException) {
            isHandle = true;
            SingletonToastUtils.showLongToast(R.string.msg_net_exception);
        }
        return isHandle;
    }

    public static boolean showTimeOutException(Throwable t) {
        boolean isHandle = false;
        if (t instanceof SocketTimeoutException) {
            isHandle = true;
            SingletonToastUtils.showLongToast(R.string.msg_net_busy_exception);
        }
        return isHandle;
    }

    public static boolean showConnectException(Throwable t) {
        boolean isHandle = false;
        if (t instanceof ConnectException) {
            isHandle = true;
            SingletonToastUtils.showLongToast(R.string.msg_net_busy_exception);
        }
        return isHandle;
    }

    public static boolean showLoginException(Throwable t) {
        boolean isHandle = false;
        if (t instanceof LoginException) {
            isHandle = true;
            // The toast text is the exception's own message, not a string resource like the other
            // handlers use.
            SingletonToastUtils.showLongToast(t.getMessage());
        }
        return isHandle;
    }
}
