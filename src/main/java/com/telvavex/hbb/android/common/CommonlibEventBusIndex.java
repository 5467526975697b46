package com.telvavex.hbb.android.common;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;

/**
 * EventBus index of the shared libraries (com.telvavex.hbb.android.common.*, com.hx.hbb.phone.*),
 * in the same generated form as MyEventBusIndex. None of the library classes declares an
 * {@code @Subscribe} method, so the index holds no entries; the app's subscribers are all in
 * MyEventBusIndex.
 */
public class CommonlibEventBusIndex implements SubscriberInfoIndex {
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
