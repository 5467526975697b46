/*
 * Connectivity states emitted by ReactiveNetwork, each carrying a readable description.
 */
package com.telvavex.hbb.android.common.reactivenetwork;

/**
 * 网络连接状态
 */
public enum ConnectivityStatus {
    UNDEFINED("undefined"),
    WIFI_CONNECTED("connected to WiFi"),
    MOBILE_CONNECTED("connected to mobile network"),
    OFFLINE("offline");

    public final String description;

    ConnectivityStatus(String description) {
        this.description = description;
    }

    /**
     * Wraps the description, e.g. OFFLINE prints ConnectivityStatus{description='offline'}.
     */
    @Override
    public String toString() {
        return "ConnectivityStatus{description='" + description + "'}";
    }
}
