/*
 * Sends the shown exercise to the class when the send button is tapped. onClick wraps the call in
 * a join point, and onClickAdvice drops a tap that comes within one second of the last accepted
 * click from the same listener. The check uses the fields of the FastClickBlockAspect object it is
 * given. Accepted taps reach doClick, which calls the activity's publish; unlike the reload
 * listener, no further lock is added here.
 */
package com.cmcc.hbb.android.phone.teachers.teach.view.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SendToClassClickListener implements View.OnClickListener {
    final ExerciseDetailH5Activity activity;


    SendToClassClickListener(ExerciseDetailH5Activity activity) {
        this.activity = activity;
    }

    private static final void doClick(SendToClassClickListener listener, View v, JoinPoint joinPoint) {
        // publish checks the network and shows the loading dialog itself, so this only forwards
        // the tap.
        listener.activity.publish();
    }

    // Blocks a repeated click on the same view within one second
    private static final void onClickAdvice(SendToClassClickListener listener, View view, JoinPoint joinPoint, FastClickBlockAspect aspectOf, ProceedingJoinPoint proceedingJoinPoint) {
        // Hashes the listener that onClick passes as the join point's this, not the tapped view.
        int hashcode = proceedingJoinPoint.getThis().hashCode();

        // E.g. two taps 300 ms apart send once, and a tap 1500 ms after the last accepted one
        // sends again.
        if (FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspectOf)
                || FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspectOf) != hashcode
                || System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspectOf) >= 1000L) {
            // An accepted tap clears the allowance and records this listener and the time, which
            // the next tap is compared against.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspectOf, false);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspectOf, hashcode);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspectOf, System.currentTimeMillis());
            try {
                doClick(listener, view, proceedingJoinPoint);
            } catch (Throwable throwable) {
                // Exceptions from publish are printed and not rethrown to the click dispatcher.
                throwable.printStackTrace();
            }
        } else {
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
        }
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, (Object) this, (Object) this, (Object) v);
        onClickAdvice(this, v, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ExerciseDetailH5Activity.java", SendToClassClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.teachers.teach.view.activity.ExerciseDetailH5Activity$6", "android.view.View", "v", "", "void"), 371);

    }

    private static JoinPoint.StaticPart onClickJoinPoint;

    static {
        // Sets onClickJoinPoint once at class load, before any tap can reach onClick.
        initJoinPoints();
    }
}
