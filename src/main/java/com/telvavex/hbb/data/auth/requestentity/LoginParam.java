/*
 * Login request body of username, password and client_role, set once in the constructor and
 * afterwards only read through the getters.
 */
package com.telvavex.hbb.data.auth.requestentity;

/**
 * 登录
 */
public class LoginParam {
    private String username;
    private String password;
    /**
     * client_role is passed on exactly as given; nothing here checks its value.
     */
    private String client_role;

    public LoginParam(String username, String password, String client_role) {
        this.username = username;
        this.password = password;
        this.client_role = client_role;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getClient_role() {
        return client_role;
    }
}
