package com.igexin.sdk.message;

/**
 * Stand-in for the push SDK's GTNotificationMessage: a notification that arrived or was tapped.
 */
public class GTNotificationMessage extends GTPushMessage {

    public GTNotificationMessage(String appid, String clientId, String pkgName) {
        super(appid, clientId, pkgName);
    }
}
