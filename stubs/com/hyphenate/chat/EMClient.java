package com.hyphenate.chat;

import android.content.Context;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the IM SDK's EMClient: the hosted IM service is not here, so the client keeps its
 * login state and connection listeners in this process; a login with a user name succeeds and
 * connects, logout disconnects. Conversations and groups are those of EMChatManager and
 * EMGroupManager.
 */
public class EMClient {

    /** Error code of a login before init. */
    public static final int ERROR_NOT_INITIALIZED = 1;
    /** Error code of a login with an empty user name or password. */
    public static final int ERROR_INVALID_USER_NAME = 101;

    private static final EMClient instance = new EMClient();

    private final EMChatManager chatManager = new EMChatManager(this);
    private final EMGroupManager groupManager = new EMGroupManager(this);
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<EMConnectionListener>();

    private Context appContext;
    private EMOptions options;
    private boolean debugMode;
    private volatile String currentUser;

    public static EMClient getInstance() {
        return instance;
    }

    public void init(Context context, EMOptions options) {
        this.appContext = context.getApplicationContext();
        this.options = options;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        if (listener != null && !connectionListeners.contains(listener)) {
            connectionListeners.add(listener);
        }
    }

    /**
     * The logged-in user's name, or null.
     */
    public String getCurrentUser() {
        return currentUser;
    }

    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public boolean isConnected() {
        return currentUser != null;
    }

    /**
     * Fails before init or without a user name or password; otherwise the user is logged in, the
     * connection listeners are told, and then the callback.
     */
    public void login(String username, String password, EMCallBack callback) {
        if (appContext == null) {
            callback.onError(ERROR_NOT_INITIALIZED, "EMClient.init has not been called");
            return;
        }
        if (username == null || username.length() == 0 || password == null || password.length() == 0) {
            callback.onError(ERROR_INVALID_USER_NAME, "user name or password is empty");
            return;
        }
        currentUser = username;
        for (EMConnectionListener listener : connectionListeners) {
            listener.onConnected();
        }
        callback.onSuccess();
    }

    /**
     * Logs the user out; the conversations stay with that user for a later login in this process.
     */
    public void logout(boolean unbindToken) {
        currentUser = null;
    }
}
