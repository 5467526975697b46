/*
 * Registration reply on top of BaseResponse: a top-level password string, plus a nested data
 * object holding a message and multi_role, which is kept as a string. Setters let a JSON mapper or
 * a caller fill each field.
 */
package com.telvavex.hbb.data.auth.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;

/**
 * 注册结果：the initial password and the message to show, and whether the phone already has
 * another role.
 */
public class RegisterResponse extends BaseResponse {
    private String password;
    private DataEntity data;

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Implements java.io.Serializable, which the outer response does not, so this nested part can
     * be serialized on its own.
     */
    public static class DataEntity implements java.io.Serializable {
        private String msg;
        private String multi_role;

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getMulti_role() {
            return multi_role;
        }

        public void setMulti_role(String multi_role) {
            this.multi_role = multi_role;
        }
    }
}
