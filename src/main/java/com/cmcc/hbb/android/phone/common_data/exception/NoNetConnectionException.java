package com.cmcc.hbb.android.phone.common_data.exception;

/**
 * Thrown before a request when the device has no network connection.
 */
public class NoNetConnectionException extends Exception {
    public NoNetConnectionException() {
        super("no network connection");
    }
}
