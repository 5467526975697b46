package com.telvavex.hbb.domain.classmoment.models;

/**
 * Plain server reply: return_code 0 is success; data carries the id of what was created.
 */
public class ResponseEntity {
    private int return_code;
    private String error_msg;
    private String data;

    public int getReturn_code() {
        return return_code;
    }

    public void setReturn_code(int return_code) {
        this.return_code = return_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
