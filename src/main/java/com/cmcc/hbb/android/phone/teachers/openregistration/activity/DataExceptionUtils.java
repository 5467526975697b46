/*
 * Turns known network and login failures into a long toast and tells the caller whether a toast
 * was shown. showException tests the throwable against four types in a fixed order and calls the
 * matching helper. Each helper repeats its own type check, so it can also be called directly. A
 * false result lets the caller show its own fallback message, as InvitationCodeActivity does.
 */
package com.cmcc.hbb.android.phone.teachers.openregistration.activity;

import com.cmcc.hbb.android.phone.common_data.exception.LoginException;
import com.cmcc.hbb.android.phone.common_data.exception.NoNetConnectionException;
import com.cmcc.hbb.android.phone.teachers.openregistration.R;
import com.cmcc.hbb.android.phone.teachers.base.utils.SingletonToastUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

public class DataExceptionUtils {

    public static boolean showException(Throwable throwable) {
        if (throwable instanceof NoNetConnectionException) {
            return showNoNetException(throwable);
        } else if (throwable instanceof SocketTimeoutException) {
            return showTimeOutException(throwable);
        } else if (throwable instanceof ConnectException) {
            return showConnectException(throwable);
        } else if (throwable instanceof LoginException) {
            return showLoginException(throwable);
        }
        // Any other throwable falls through with no toast, and so does null, because instanceof is
        // false for null.
        return false;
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
            // Timeouts and refused connections share this busy-network message.
            SingletonToastUtils.showLongToast(R.string.msg_net_busy_exception);
            return true;
        }
        return false;
    }

    public static boolean showConnectException(Throwable throwable) {
        if (throwable instanceof ConnectException) {
            SingletonToastUtils.showLongToast(R.string.msg_net_busy_exception);
            return true;
        }
        return false;
    }

    public static boolean showLoginException(Throwable throwable) {
        if (throwable instanceof LoginException) {
            // Login failures show the exception's own message rather than a fixed string resource.
            SingletonToastUtils.showLongToast(throwable.getMessage());
            return true;
        }
        return false;
    }
}
