package com.hyphenate;

/**
 * Stand-in for the IM SDK's EMConnectionListener: told when the client connects (logs in) and
 * when it loses the connection, with the error code of the cause.
 */
public interface EMConnectionListener {

    void onConnected();

    void onDisconnected(int error);
}
