package com.cmcc.hbb.android.phone.teachers.msgcenter.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Empty-page retry: reloads the student list, with repeated clicks filtered through
 * FastClickBlockAspect.
 */
class CommunicateIMActivity$4 implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPointStaticPart = null;
    final CommunicateIMActivity this$0;

    private static final void onClick_aroundBody0(CommunicateIMActivity$4 anonymous, View v, JoinPoint pjp) {
        anonymous.this$0.mPresenter.getStudentsInfoN();
    }

    // Drops a repeated click on the same target within one second
    private static final void onClick_aroundBody1$advice(CommunicateIMActivity$4 anonymous, View v, JoinPoint thisJoinPoint, FastClickBlockAspect aspectOf, ProceedingJoinPoint ajc$aroundClosure) {
        // This listener's own hashCode is the key, distinct from the error-page listener's.
        int viewId = ajc$aroundClosure.getThis().hashCode();
        // All three must hold to drop a click: fast clicks disallowed, same key as last time,
        // under 1000 ms since then.
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspectOf)
                && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspectOf) == viewId
                && System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspectOf) < 1000) {
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
        } else {
            // Aspect state is shared by every listener, so a click here overwrites the key. A
            // quick click on the error-page retry afterwards is then not treated as a repeat.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspectOf, false);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspectOf, viewId);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspectOf, System.currentTimeMillis());
            // A failure in the reload is printed and swallowed rather than rethrown.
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
        factory = new Factory("CommunicateIMActivity.java", CommunicateIMActivity$4.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.teachers.msgcenter.activity.CommunicateIMActivity$4", "android.view.View", "v", "", "void"), 82);
    }

    CommunicateIMActivity$4(CommunicateIMActivity communicateIMActivity) {
        this.this$0 = communicateIMActivity;
    }

    @Override
    public void onClick(View v) {
        // A new join point per click, with this listener as both this and target.
        JoinPoint thisJoinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
        onClick_aroundBody1$advice(this, v, thisJoinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) thisJoinPoint);
    }
}
