package com.cmcc.hbb.android.phone.common_data.exception;

/**
 * A backend failure whose message is meant to be shown to the user as it is.
 */
public class TipException extends CommonException {
    public TipException(int errorCode, String message) {
        super(errorCode, message);
    }
}
