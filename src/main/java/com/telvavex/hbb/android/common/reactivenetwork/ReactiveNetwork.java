/*
 * Turns the system connectivity broadcast into an rx Observable of ConnectivityStatus. Each
 * subscription registers its own receiver on the application context. Every emission, the first
 * one and each broadcast alike, is computed by getConnectivityStatus from the active network. The
 * receiver stays registered until the subscriber unsubscribes, and distinctUntilChanged drops any
 * status equal to the one before it.
 */
package com.telvavex.hbb.android.common.reactivenetwork;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;
import rx.subscriptions.Subscriptions;

/**
 * 以 Observable 的形式观察网络连接：订阅时先发出当前状态，之后每次连接变化（CONNECTIVITY_ACTION 广播）
 * 发出新状态，相同的状态不重复发出；取消订阅时注销广播接收器。
 */
public class ReactiveNetwork {

    public Observable<ConnectivityStatus> observeConnectivity(final Context context) {
        // Registering on the application context ties the receiver to the application rather than
        // the caller's Activity. The same context must then be used in the unregister step.
        final Context appContext = context.getApplicationContext();
        return Observable.create(new Observable.OnSubscribe<ConnectivityStatus>() {
            @Override
            public void call(final Subscriber<? super ConnectivityStatus> subscriber) {
                final BroadcastReceiver receiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        // A broadcast can still arrive between unsubscribe and the unregister
                        // step, so emission is skipped once the subscriber is gone.
                        if (!subscriber.isUnsubscribed()) {
                            subscriber.onNext(getConnectivityStatus(appContext));
                        }
                    }
                };
                // The current status is emitted before the receiver exists, so a subscriber gets a
                // value even if no broadcast follows. A later broadcast reporting that same status
                // is dropped by distinctUntilChanged.
                subscriber.onNext(getConnectivityStatus(appContext));
                appContext.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
                // Runs on unsubscribe. unregisterReceiver throws IllegalArgumentException for a
                // receiver that is no longer registered, and that exception is swallowed.
                subscriber.add(Subscriptions.create(new Action0() {
                    @Override
                    public void call() {
                        try {
                            appContext.unregisterReceiver(receiver);
                        } catch (IllegalArgumentException e) {
                            // 已经注销过
                        }
                    }
                }));
            }
        }).distinctUntilChanged();
    }

    /**
     * Picks the status from the active network. No network, or one that is not connected, gives
     * OFFLINE. Wi-Fi and mobile map to their values, and any other connected type, such as
     * Ethernet, gives UNDEFINED.
     */
    public ConnectivityStatus getConnectivityStatus(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return ConnectivityStatus.OFFLINE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return ConnectivityStatus.WIFI_CONNECTED;
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            return ConnectivityStatus.MOBILE_CONNECTED;
        }
        return ConnectivityStatus.UNDEFINED;
    }
}
