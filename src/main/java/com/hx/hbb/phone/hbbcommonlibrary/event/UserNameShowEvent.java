/*
 * Wraps the one user name value the event carries.
 */
package com.hx.hbb.phone.hbbcommonlibrary.event;

/**
 * 注册成功后把用户名带回登录页显示
 */
public class UserNameShowEvent {

    public String userName;

    public UserNameShowEvent(String userName) {
        this.userName = userName;
    }
}
