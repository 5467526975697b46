package com.igexin.sdk;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTPushMessage;
import com.igexin.sdk.message.GTTransmitMessage;

/**
 * Stand-in for the push SDK's GTIntentService: the hosted push service is not here, so a
 * subclass hears of a message, a client id or an online state only when something starts it
 * with an Intent that carries one (EXTRA_MESSAGE, EXTRA_CLIENT_ID, EXTRA_ONLINE); each is passed
 * to the matching callback on the service's worker thread.
 */
public abstract class GTIntentService extends IntentService {

    /** A GTTransmitMessage, GTCmdMessage or GTNotificationMessage. */
    public static final String EXTRA_MESSAGE = "com.igexin.sdk.message";
    /** With a GTNotificationMessage: true when the notification was tapped. */
    public static final String EXTRA_CLICKED = "com.igexin.sdk.clicked";
    public static final String EXTRA_CLIENT_ID = "com.igexin.sdk.clientid";
    public static final String EXTRA_ONLINE = "com.igexin.sdk.online";

    public GTIntentService() {
        super("GTIntentService");
    }

    public abstract void onReceiveServicePid(Context context, int pid);

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);

    public abstract void onReceiveClientId(Context context, String clientid);

    public abstract void onReceiveOnlineState(Context context, boolean online);

    public abstract void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage);

    public abstract void onNotificationMessageArrived(Context context, GTNotificationMessage msg);

    public abstract void onNotificationMessageClicked(Context context, GTNotificationMessage msg);

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        if (intent.hasExtra(EXTRA_CLIENT_ID)) {
            onReceiveClientId(this, intent.getStringExtra(EXTRA_CLIENT_ID));
        }
        if (intent.hasExtra(EXTRA_ONLINE)) {
            onReceiveOnlineState(this, intent.getBooleanExtra(EXTRA_ONLINE, false));
        }
        GTPushMessage message = (GTPushMessage) intent.getSerializableExtra(EXTRA_MESSAGE);
        if (message instanceof GTTransmitMessage) {
            onReceiveMessageData(this, (GTTransmitMessage) message);
        } else if (message instanceof GTCmdMessage) {
            onReceiveCommandResult(this, (GTCmdMessage) message);
        } else if (message instanceof GTNotificationMessage) {
            if (intent.getBooleanExtra(EXTRA_CLICKED, false)) {
                onNotificationMessageClicked(this, (GTNotificationMessage) message);
            } else {
                onNotificationMessageArrived(this, (GTNotificationMessage) message);
            }
        }
    }
}
