package com.cmcc.hbb.android.phone.teachers.base.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 个推的推送服务：PushManager.initialize 登记的服务，推送SDK在其中维持它的长连接。
 * The push connection belongs to the SDK; this service only keeps the process running for it
 * and is restarted by the system when it is killed.
 */
public class GetUiPushService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
