package com.cmcc.hbb.android.phone.common_data.events;

import java.io.Serializable;

/**
 * Posted on the default EventBus when the backend rejects the session (HTTP 401). The application
 * logs out and opens the login screen, which receives this event as the "login_param" extra.
 */
public class LoginConflictEvent implements Serializable {
    public int errorCode;
    public String message;

    public LoginConflictEvent(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }
}
