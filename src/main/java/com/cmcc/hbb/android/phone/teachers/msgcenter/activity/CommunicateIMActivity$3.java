package com.cmcc.hbb.android.phone.teachers.msgcenter.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Error-page retry: reloads the student list, with repeated clicks filtered through
 * FastClickBlockAspect.
 */
class CommunicateIMActivity$3 implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPointStaticPart = null;
    final CommunicateIMActivity this$0;

    private static final void onClick_aroundBody0(CommunicateIMActivity$3 anonymous, View v, JoinPoint pjp) {
        anonymous.this$0.mPresenter.getStudentsInfoN();
    }

    // Drops a repeated click on the same target within one second
    private static final void onClick_aroundBody1$advice(CommunicateIMActivity$3 anonymous, View v, JoinPoint thisJoinPoint, FastClickBlockAspect aspectOf, ProceedingJoinPoint ajc$aroundClosure) {
        // The key is this listener's hashCode, not the View's, so the empty-page listener is
        // tracked separately.
        int viewId = ajc$aroundClosure.getThis().hashCode();
        // A click is dropped only if fast clicks are off, the key matches and under 1000 ms have
        // passed. With the last pass at 5000 ms, a click at 5900 is dropped and one at 6000
        // passes.
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspectOf)
                && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspectOf) == viewId
                && System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspectOf) < 1000) {
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
        } else {
            // Only accepted clicks update key and time, so the window counts from the last
            // accepted click.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspectOf, false);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspectOf, viewId);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspectOf, System.currentTimeMillis());
            // A failure in the reload is printed and swallowed, never reaching the click
            // dispatcher.
            try {
                onClick_aroundBody0(anonymous, v, ajc$aroundClosure);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory;
        factory = new Factory("CommunicateIMActivity.java", CommunicateIMActivity$3.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.teachers.msgcenter.activity.CommunicateIMActivity$3", "android.view.View", "v", "", "void"), 76);
    }

    CommunicateIMActivity$3(CommunicateIMActivity communicateIMActivity) {
        this.this$0 = communicateIMActivity;
    }

    @Override
    public void onClick(View v) {
        // A new join point per click, with this listener as both this and target.
        JoinPoint thisJoinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
        onClick_aroundBody1$advice(this, v, thisJoinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) thisJoinPoint);
    }
}
