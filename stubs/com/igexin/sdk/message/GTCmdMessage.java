package com.igexin.sdk.message;

/**
 * Stand-in for the push SDK's GTCmdMessage: the result of a command, told apart by its action
 * code (10009 a set-tag result, 10006 a feedback receipt).
 */
public class GTCmdMessage extends GTPushMessage {

    private final int action;

    public GTCmdMessage(String appid, String clientId, String pkgName, int action) {
        super(appid, clientId, pkgName);
        this.action = action;
    }

    public int getAction() {
        return action;
    }
}
