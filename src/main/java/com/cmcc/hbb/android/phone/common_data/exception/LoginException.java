package com.cmcc.hbb.android.phone.common_data.exception;

/**
 * A failed login or an expired session, with the backend's error code.
 */
public class LoginException extends CommonException {
    public LoginException(int errorCode, String message) {
        super(errorCode, message);
    }
}
