/*
 * Turns the screen on with a timed, bright wake lock if it is off, then disables the keyguard so
 * the lock screen is put aside.
 */
package com.cmcc.hbb.android.phone.teachers.base.utils;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.PowerManager;

/**
 * 设备管理：收到通知时点亮屏幕并解除锁屏
 */
public class DeviceManager {

    private static final String TAG = "DeviceManager";

    /**
     * 点亮屏幕并解锁
     */
    @SuppressWarnings("deprecation")
    public static void wakeUpAndUnlock(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // The screen is lit only when it is off; the wake lock drops itself after 10 s.
        if (pm != null && !pm.isScreenOn()) {
            // ACQUIRE_CAUSES_WAKEUP makes acquiring the lock switch the screen on, not merely keep
            // it on.
            PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.SCREEN_BRIGHT_WAKE_LOCK, TAG);
            wl.acquire(10 * 1000L);
        }
        KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        // getSystemService can return null for either service, so each step is skipped on its own.
        if (km != null) {
            KeyguardManager.KeyguardLock kl = km.newKeyguardLock("unLock");
            kl.disableKeyguard();
        }
    }
}
