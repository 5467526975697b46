/*
 * Holds the three values of a password change exactly as set. It does not check here that they are
 * non-empty or that the new password differs from the old one.
 */
package com.telvavex.hbb.domain.setting.requestentity;

/**
 * 修改密码: the old password, the new one, and the role ("0" teacher).
 */
public class PwdRequestEntity {
    private String password;
    private String passwordNew;
    /**
     * A role code as a string, not an enum, so any value passes through.
     */
    private String user_role;

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPasswordNew() {
        return passwordNew;
    }

    public void setPasswordNew(String passwordNew) {
        this.passwordNew = passwordNew;
    }

    public String getUser_role() {
        return user_role;
    }

    public void setUser_role(String user_role) {
        this.user_role = user_role;
    }
}
