/*
 * Reloads the classroom fragment's data on click, filtering taps that repeat within one second.
 * onClick builds a JoinPoint from the class-level descriptor and passes it to the advice method
 * with the FastClickBlockAspect instance. That aspect keeps the last accepted listener hash, its
 * time and a bypass flag. An accepted click updates that state and then calls onClick_aroundBody0,
 * which calls refreshData on the fragment.
 */
package com.cmcc.hbb.android.phone.teachers.main.fragment;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ReloadClickListener implements View.OnClickListener {
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_0;
    /**
     * Fragment to refresh, held for the listener's lifetime.
     */
    final /* synthetic */ ClassroomFragment fragment;

    static {
        ajc$preClinit();
    }

    private static /* synthetic */ void ajc$preClinit() {
        Factory factory = new Factory("ClassroomFragment.java", ReloadClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.teachers.main.fragment.ClassroomFragment$6", "android.view.View", "v", "", "void"), 358);
    }

    ReloadClickListener(ClassroomFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The view is passed only as the join-point argument; the reload body ignores it.
     */
    public void onClick(final View v) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, (Object) this, (Object) this, (Object) v);
        onClick_aroundBody1$advice(this, v, makeJP, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) makeJP);
    }

    // Drops a repeated click on the same view within one second.
    private static final void onClick_aroundBody1$advice(ReloadClickListener ajc$this, View v, JoinPoint thisJoinPoint, FastClickBlockAspect aspect, ProceedingJoinPoint joinPoint) {
        Throwable th;
        // Keyed on the listener object from getThis(), so two views sharing this listener count as
        // one.
        int viewCode = joinPoint.getThis().hashCode();
        // Example: a reload is accepted at 10000 ms; a second tap at 10400 ms on the same listener
        // is filtered, and one at 11000 ms reloads again.
        if (FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect) || FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect) != viewCode || System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect) >= 1000) {
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect, false);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect, viewCode);
            // State is written before refreshData runs, so even if refreshData throws, the click
            // still counts and taps in the next second are filtered.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect, System.currentTimeMillis());
            try {
                onClick_aroundBody0(ajc$this, v, joinPoint);
                return;
            } catch (Throwable th2) {
                th = th2;
            }
        } else {
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
            return;
        }
        th.printStackTrace();
    }

    private static final void onClick_aroundBody0(ReloadClickListener ajc$this, View v, JoinPoint thisJoinPoint) {
        // The advice catches and prints any exception from refreshData, so it never leaves the
        // click handler.
        ajc$this.fragment.refreshData();
    }
}
