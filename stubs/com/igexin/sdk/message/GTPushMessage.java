package com.igexin.sdk.message;

import java.io.Serializable;

/**
 * Stand-in for the push SDK's common part of its messages: the app id, the client id it was sent
 * to and the package it is for. Serializable, so that a message can be handed to a
 * GTIntentService in an Intent.
 */
public class GTPushMessage implements Serializable {

    private final String appid;
    private final String clientId;
    private final String pkgName;

    public GTPushMessage(String appid, String clientId, String pkgName) {
        this.appid = appid;
        this.clientId = clientId;
        this.pkgName = pkgName;
    }

    public String getAppid() {
        return appid;
    }

    public String getClientId() {
        return clientId;
    }

    public String getPkgName() {
        return pkgName;
    }
}
