/*
 * Handles the error button on the find fragment's empty layout and reloads the page at most once
 * per cooldown. Each click builds a join point from the static part and passes it to the advice.
 * The advice uses the shared FastClickBlockAspect state to drop a repeat click on the same
 * listener within one second. A click that gets through records the listener's hash code and the
 * time, then runs the body. The body reloads only while the fragment's mCanReload flag is set,
 * then clears the flag until the fragment's timer restores it.
 */
package com.cmcc.hbb.android.phone.teachers.find.view.fragment;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ErrorButtonClickListener implements View.OnClickListener {
    /**
     * Built once when the class loads by the static initializer below, so it is set before any
     * click uses it.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    final FindHbbFragment fragment;

    ErrorButtonClickListener(FindHbbFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        onClickAdvice(this, v, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("FindHbbFragment.java", ErrorButtonClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.teachers.find.view.fragment.ErrorButtonClickListener", "android.view.View", "v", "", "void"), 146);
    }

    private static final void onClickAdvice(ErrorButtonClickListener listener, View v, JoinPoint joinPoint,
            FastClickBlockAspect faspect, ProceedingJoinPoint proceedingJoinPoint) {

        // 快速点击拦截。对于每个按钮，只有在1秒外点击才有效
        int hashCode = (proceedingJoinPoint.getThis().hashCode());
        // Blocks only when fast clicks are not allowed, this listener was the last one clicked,
        // and under 1000 ms have passed. For example, with clicks at t=0, 400 and 1200 ms, the 400
        // ms click is dropped. The 1200 ms click passes because the dropped click did not update
        // the stored time.
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(faspect)
                && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(faspect) == hashCode
                && System.currentTimeMillis()
                - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(faspect) < 1000L) {
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
        } else {
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(faspect, false);
            // The hash code comes from the join point's this, the listener object, so the
            // one-second window is per listener.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(faspect, hashCode);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(faspect, System.currentTimeMillis());
            try {
                // Any exception from the body is printed and swallowed, so a failed reload never
                // propagates out of onClick.
                onClickBody(listener, v, proceedingJoinPoint);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    private static final void onClickBody(ErrorButtonClickListener listener, View v, JoinPoint joinPoint) {
        if (listener.fragment.mCanReload) {
            listener.fragment.loadUrl();

            listener.fragment.mCanReload = false;
            listener.fragment.countDownTimer.start();
        }
    }

}
