/*
 * Maps a failed request's exception to a long toast and tells the caller whether it was handled.
 * showException tries each specific show method in turn. Each one checks its own type, shows a
 * string resource or the exception's message through SingletonToastUtils, and returns true; for
 * any other type it returns false.
 */
package com.cmcc.hbb.android.phone.teachers.base.utils;

import com.cmcc.hbb.android.phone.common_data.exception.LoginException;
import com.cmcc.hbb.android.phone.common_data.exception.NoNetConnectionException;
import com.cmcc.hbb.android.phone.teachers.R;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

public class DataExceptionUtils {

    /**
     * Returns false for null and for any type not listed, so the caller can fall back to its own
     * handling. A subclass of a listed type takes that type's branch.
     */
    public static boolean showException(Throwable e) {
        if (e instanceof NoNetConnectionException) {
            return showNoNetException(e);
        }

        if (e instanceof SocketTimeoutException) {
            return showTimeOutException(e);
        }

        if (e instanceof ConnectException) {
            return showConnectException(e);
        }

        if (e instanceof LoginException) {
            return showLoginException(e);
        }

        return false;
    }

    public static boolean showNoNetException(Throwable e) {
        if (e instanceof NoNetConnectionException) {
            SingletonToastUtils.showLongToast(R.string.msg_net_exception);
            return true;
        }

        return false;
    }

    public static boolean showTimeOutException(Throwable e) {
        if (e instanceof SocketTimeoutException) {
            SingletonToastUtils.showLongToast(R.string.msg_net_busy_exception);
            return true;
        }

        return false;
    }

    public static boolean showConnectException(Throwable e) {
        if (e instanceof ConnectException) {
            // Shows the same busy-network text as a timeout, so both failures look alike to the
            // user.
            SingletonToastUtils.showLongToast(R.string.msg_net_busy_exception);
            return true;
        }

        return false;
    }

    public static boolean showLoginException(Throwable e) {
        if (e instanceof LoginException) {
            // Uses the exception's own message rather than a resource string.
            SingletonToastUtils.showLongToast(e.getMessage());
            return true;
        }

        return false;
    }

}
