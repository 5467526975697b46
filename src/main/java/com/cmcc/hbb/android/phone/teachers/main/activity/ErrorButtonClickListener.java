/*
 * Reloads the behavior screen from the error-state button by calling the activity's bindData, with
 * a one-second guard against repeated clicks on the same listener. onClick wraps the click in a
 * join point whose static part is built when the class loads. onClickAdvice checks and updates the
 * shared FastClickBlockAspect state before running onClickBody.
 */
package com.cmcc.hbb.android.phone.teachers.main.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ErrorButtonClickListener implements View.OnClickListener {
    /**
     * The activity whose bindData is rerun after a load error.
     */
    final BehaviorRecordActivity activity;

    ErrorButtonClickListener(BehaviorRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Makes this listener the join point's "this", so its hash becomes the repeat key.
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        onClickAdvice(this, v, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static final void onClickBody(ErrorButtonClickListener onClickListener, View v, JoinPoint joinPoint) {
        onClickListener.activity.bindData();
    }

    // ---------------------------------- aspectj ---------------------------------

    private static JoinPoint.StaticPart clickJoinPoint = null;

    private static void initJoinPoints() {
        // Called once from the static block; it is the only place clickJoinPoint is assigned.
        Factory factory = new Factory("BehaviorRecordActivity.java", ErrorButtonClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.teachers.main.activity.BehaviorRecordActivity$5", "android.view.View", "v", "", "void"), 163);
    }

    static {
        initJoinPoints();
    }

    // Drops a repeated click on the same view within one second
    private static final void onClickAdvice(ErrorButtonClickListener onClickListener, View v, JoinPoint joinPoint, FastClickBlockAspect fastClickBlockAspect, ProceedingJoinPoint proceedingJoinPoint) {
        // Uses the listener's hashCode as the key for repeat detection.
        int hashCode = proceedingJoinPoint.getThis().hashCode();
        // Drops the click only when fast clicks are not allowed, the key matches the last accepted
        // one, and under 1000 ms have passed; for example, clicks at 2000 ms and 2400 ms drop the
        // second.
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect)
                && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect) == hashCode
                && System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect) < 1000) {
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
            return;
        }
        // Records this click as the last accepted one before running the body, and resets the
        // allow flag.
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect, false);
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect, hashCode);
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect, System.currentTimeMillis());
        try {
            // A failure inside bindData is printed and swallowed here.
            onClickBody(onClickListener, v, proceedingJoinPoint);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
