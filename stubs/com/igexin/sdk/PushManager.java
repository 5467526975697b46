package com.igexin.sdk;

import android.content.Context;
import android.text.TextUtils;

import java.util.UUID;

/**
 * Stand-in for the push SDK's PushManager: the hosted push service is not here, so the manager
 * keeps in this process the push service and intent service the app registers, the client id it
 * was given on initialize and the alias bound to it. Nothing is pushed; a message reaches the
 * registered GTIntentService only when something hands it in.
 */
public class PushManager {

    private static final PushManager instance = new PushManager();

    private Class<?> pushServiceClass;
    private Class<? extends GTIntentService> intentServiceClass;
    private String clientId;
    private String alias;

    public static PushManager getInstance() {
        return instance;
    }

    /**
     * Registers the app's push service and gives this client its id (once per process).
     */
    public synchronized void initialize(Context context, Class<?> pushService) {
        this.pushServiceClass = pushService;
        if (clientId == null) {
            clientId = UUID.randomUUID().toString().replace("-", "");
        }
    }

    public synchronized void registerPushIntentService(Context context,
                                                       Class<? extends GTIntentService> intentService) {
        this.intentServiceClass = intentService;
    }

    /**
     * The client id, or null before initialize.
     */
    public synchronized String getClientid(Context context) {
        return clientId;
    }

    /**
     * Binds the alias to this client; false before initialize or for an empty alias.
     */
    public synchronized boolean bindAlias(Context context, String alias) {
        if (clientId == null || TextUtils.isEmpty(alias)) {
            return false;
        }
        this.alias = alias;
        return true;
    }

    /**
     * Unbinds the alias when it is the one bound; false otherwise.
     */
    public synchronized boolean unBindAlias(Context context, String alias, boolean isSeft) {
        if (alias == null || !alias.equals(this.alias)) {
            return false;
        }
        this.alias = null;
        return true;
    }

    /**
     * Accepts a receipt for a received message (task and message id) once initialized; there is
     * no push server to send it to.
     */
    public synchronized boolean sendFeedbackMessage(Context context, String taskid, String messageid,
                                                    int actionid) {
        return clientId != null && !TextUtils.isEmpty(taskid) && !TextUtils.isEmpty(messageid);
    }
}
