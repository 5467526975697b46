package com.cmcc.hbb.android.phone.common_data.datacollector.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;

/**
 * Follows which page is in front, and when the user last touched it, for the entries of the data
 * collector.
 */
public class AppLifecycleCallBacks implements Application.ActivityLifecycleCallbacks {
    private static final AppLifecycleCallBacks INSTANCE = new AppLifecycleCallBacks();

    private volatile String mCurrentPage;
    private volatile long mLastTouchTime;

    public static AppLifecycleCallBacks getInstance() {
        return INSTANCE;
    }

    public void initLifecycle(Application application) {
        application.unregisterActivityLifecycleCallbacks(this);
        application.registerActivityLifecycleCallbacks(this);
    }

    /** The page in front, or null when none is. */
    public String getCurrentPage() {
        return mCurrentPage;
    }

    /** Uptime of the last touch the front page received, 0 before any. */
    public long getLastTouchTime() {
        return mLastTouchTime;
    }

    /** Called by the pages when a finger is lifted. */
    public void touchAnyView(MotionEvent ev) {
        mLastTouchTime = SystemClock.uptimeMillis();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        mCurrentPage = activity.getClass().getName();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (activity.getClass().getName().equals(mCurrentPage)) {
            mCurrentPage = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
