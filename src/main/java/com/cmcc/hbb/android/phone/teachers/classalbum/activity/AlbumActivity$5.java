package com.cmcc.hbb.android.phone.teachers.classalbum.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click handler for the error button. It reloads the album list, but drops repeated clicks.
 */
class AlbumActivity$5 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final AlbumActivity activity;

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        // The click always goes through the FastClickBlockAspect guard rather than straight to
        // handleClick.
        guardClick(this, v, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static final void guardClick(AlbumActivity$5 albumActivity$5, View view, JoinPoint joinPoint, FastClickBlockAspect fastClickBlockAspect, ProceedingJoinPoint proceedingJoinPoint) {
        // The key is this listener's hash code, so the one-second window applies per listener.
        // This listener and the empty button's listener do not block each other.
        int viewIdentityHashCode = proceedingJoinPoint.getThis().hashCode();
        // A click passes if fast clicks are allowed, if the last click was on another listener, or
        // if at least 1000 ms have passed. Example: accepted at 5000 ms, then 5600 is dropped and
        // 6000 passes.
        if (FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect) || FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect) != viewIdentityHashCode || System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect) >= 1000) {
            // The fast-click permission is reset, so it covers a single click.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect, false);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect, viewIdentityHashCode);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect, System.currentTimeMillis());
            // An exception from the handler is printed and swallowed, not thrown to the view.
            try {
                handleClick(albumActivity$5, view, proceedingJoinPoint);
                return;
            } catch (Throwable th) {
                th.printStackTrace();
                return;
            }
        }
        // A dropped click is only logged. The timestamp stays unchanged, so the window counts from
        // the last accepted click.
        KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
    }

    private static void preClinit() {
        Factory factory = new Factory("AlbumActivity.java", AlbumActivity$5.class);
        clickJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.teachers.classalbum.activity.AlbumActivity$5", "android.view.View", "v", "", "void"), 114);
    }

    AlbumActivity$5(AlbumActivity albumActivity) {
        this.activity = albumActivity;
    }

    static {
        preClinit();
    }

    private static final void handleClick(AlbumActivity$5 albumActivity$5, View view, JoinPoint joinPoint) {
        albumActivity$5.activity.mEmptyLayout.showLoading();
        albumActivity$5.activity.refreshData();
    }
}
