package com.telvavex.hbb.data.auth.requestentity;

/**
 * 注册步骤二：设置密码. The token comes with the phone from the earlier step.
 */
public class RegisterPwdParam {
    private String phone;
    private String password;
    private String token;

    public RegisterPwdParam(String phone, String password, String token) {
        this.phone = phone;
        this.password = password;
        this.token = token;
    }

    public String getPhone() {
        return phone;
    }

    public String getPassword() {
        return password;
    }

    public String getToken() {
        return token;
    }
}
