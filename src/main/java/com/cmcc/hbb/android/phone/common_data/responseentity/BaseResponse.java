package com.cmcc.hbb.android.phone.common_data.responseentity;

import java.io.Serializable;

/**
 * Envelope of every backend reply: return_code "0" means success, error_msg carries the server's
 * message otherwise. Each subclass declares its own typed data field.
 */
public class BaseResponse implements Serializable {
    private String return_code;
    private String error_msg;

    public String getReturn_code() {
        return return_code;
    }

    public void setReturn_code(String return_code) {
        this.return_code = return_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }
}
