package com.cmcc.hbb.android.phone.common_data.exception;

/**
 * A failure the backend reported with its own error code and message.
 */
public class CommonException extends Exception {
    private int errorCode;

    public CommonException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
