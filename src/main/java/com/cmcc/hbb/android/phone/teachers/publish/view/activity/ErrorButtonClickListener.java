/*
 * Retries loading InformSelectStudentActivity's data when the error-state button is clicked, with
 * the same one-second duplicate filter as the empty button. onClick wraps the call in an AspectJ
 * join point built from a static part that is created once per class, and hands it with the
 * instance from FastClickBlockAspect.aspectOf to onClickAdvice. onClickAdvice compares the
 * listener's hash and the click time with the aspect's stored values, stores new ones, then calls
 * onClickBody, which calls getData. The stored values live on the aspect instance, which
 * EmptyButtonClickListener also uses.
 */
package com.cmcc.hbb.android.phone.teachers.publish.view.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ErrorButtonClickListener implements View.OnClickListener {
    /**
     * Static join point part for onClick; created by initJoinPoints in the static block and read
     * by every later click.
     */
    private static JoinPoint.StaticPart joinPoint = null;
    /**
     * Activity to reload; fixed by the constructor.
     */
    final InformSelectStudentActivity activity;

    static {
        // makeJP in onClick reads the static part, and class initialization runs this first.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("InformSelectStudentActivity.java", ErrorButtonClickListener.class);
        // Describes onClick as taking one View named v and returning void, declared on the
        // listener type given here.
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.teachers.publish.view.activity.InformSelectStudentActivity$3", "android.view.View", "v", "", "void"), 126);

    }

    ErrorButtonClickListener(InformSelectStudentActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        // This listener is both this and target, v is the only argument; getThis in the advice
        // therefore returns this listener.
        JoinPoint joinPoint = Factory.makeJP(ErrorButtonClickListener.joinPoint, this, this, v);
        // The join point is passed both as a JoinPoint and as a ProceedingJoinPoint; the advice
        // reads getThis from the second.
        onClickAdvice(this, v, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);

    }
    private static final void onClickBody(ErrorButtonClickListener errorButtonClickListener, View v, JoinPoint joinPoint) {
        InformSelectStudentActivity informSelectStudentActivity = errorButtonClickListener.activity;
        // Retry: getData shows loading and asks the presenter for students again.
        informSelectStudentActivity.getData();
    }

    // Drops a repeated click on the same listener within one second
    private static final void onClickAdvice(ErrorButtonClickListener clickListener, View v, JoinPoint joinPoint, FastClickBlockAspect beforeDClickAspect, ProceedingJoinPoint joinPoint1) {
        // Key for the filter is this listener's hashCode, so only repeats on the same listener are
        // filtered.
        int hashCode = joinPoint1.getThis().hashCode();
        // Drops the click only if the flag is off, the key matches and under 1000 ms have passed.
        // Example: accepted at 2000, click at 2999 gives 999 and is dropped; a click at 3000 gives
        // 1000 and runs. A dropped click leaves the stored time alone.
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(beforeDClickAspect)
                && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(beforeDClickAspect) == hashCode
                && System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(beforeDClickAspect) < 1000L) {
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(),"重复点击,已过滤");
        } else {
            // The new key and time are stored before the body, so a throwing body still starts the
            // window.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(beforeDClickAspect, false);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(beforeDClickAspect, hashCode);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(beforeDClickAspect, System.currentTimeMillis());
            try {
                // Throwables from getData are printed and not rethrown.
                onClickBody(clickListener, v, joinPoint1);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }
}
