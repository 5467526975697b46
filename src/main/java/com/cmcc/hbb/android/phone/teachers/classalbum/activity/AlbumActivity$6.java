package com.cmcc.hbb.android.phone.teachers.classalbum.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click handler for the empty button. It reloads the album list, but drops repeated clicks.
 */
class AlbumActivity$6 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final AlbumActivity activity;

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        // Like the error button, this click always passes through the shared FastClickBlockAspect
        // instance.
        guardClick(this, v, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static final void guardClick(AlbumActivity$6 albumActivity$6, View view, JoinPoint joinPoint, FastClickBlockAspect fastClickBlockAspect, ProceedingJoinPoint proceedingJoinPoint) {
        // The key is this listener's hash code. A click on the error button in between clears the
        // block for this one.
        int viewIdentityHashCode = proceedingJoinPoint.getThis().hashCode();
        // A click passes if fast clicks are allowed, if the last click was on another listener, or
        // if at least 1000 ms have passed. Example: accepted at 2000 ms, then 2999 is dropped and
        // 3000 passes.
        if (FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect) || FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect) != viewIdentityHashCode || System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect) >= 1000) {
            // The fast-click permission is reset, so it covers a single click.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect, false);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect, viewIdentityHashCode);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect, System.currentTimeMillis());
            // An exception from the handler is printed and swallowed, not thrown to the view.
            try {
                handleClick(albumActivity$6, view, proceedingJoinPoint);
                return;
            } catch (Throwable th) {
                th.printStackTrace();
                return;
            }
        }
        // A dropped click is only logged and leaves the last click time unchanged.
        KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
    }

    private static void preClinit() {
        Factory factory = new Factory("AlbumActivity.java", AlbumActivity$6.class);
        // The static part is built once in the static initializer, before any onClick can use it.
        clickJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.teachers.classalbum.activity.AlbumActivity$6", "android.view.View", "v", "", "void"), 121);
    }

    AlbumActivity$6(AlbumActivity albumActivity) {
        this.activity = albumActivity;
    }

    static {
        preClinit();
    }

    private static final void handleClick(AlbumActivity$6 albumActivity$6, View view, JoinPoint joinPoint) {
        albumActivity$6.activity.mEmptyLayout.showLoading();
        albumActivity$6.activity.refreshData();
    }
}
