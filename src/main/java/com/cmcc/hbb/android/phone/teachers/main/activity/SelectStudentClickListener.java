/*
 * Opens the student multi-select screen for a result under request code 68, the same code the grid
 * uses, so BehaviorRecordActivity.onActivityResult handles both. A click goes through
 * onClickAdvice, which drops a second click on the same listener within one second using the
 * shared FastClickBlockAspect state. Only an accepted click reaches onClickBody.
 */
package com.cmcc.hbb.android.phone.teachers.main.activity;

import android.content.Intent;
import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;
import com.cmcc.hbb.android.phone.teachers.contacts.view.activity.SelectStudentActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SelectStudentClickListener implements View.OnClickListener {
    /**
     * The activity that starts the selection screen and receives its result.
     */
    final BehaviorRecordActivity activity;

    SelectStudentClickListener(BehaviorRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The join point's "this" is this listener, whose hash the repeat check uses as its key.
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        onClickAdvice(this, v, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static final void onClickBody(SelectStudentClickListener onClickListener, View v, JoinPoint joinPoint) {
        // Starts the selection on the activity rather than the view, so the result returns to its
        // onActivityResult under code 68.
        onClickListener.activity.startActivityForResult(new Intent(onClickListener.activity, SelectStudentActivity.class), 68);
    }

    // ---------------------------------- aspectj ---------------------------------

    private static JoinPoint.StaticPart clickJoinPoint = null;

    private static void initJoinPoints() {
        // Runs once from the static block and is the only assignment of clickJoinPoint besides its
        // null default.
        Factory factory = new Factory("BehaviorRecordActivity.java", SelectStudentClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.teachers.main.activity.BehaviorRecordActivity$2", "android.view.View", "v", "", "void"), 142);
    }

    static {
        initJoinPoints();
    }

    // Drops a repeated click on the same view within one second
    private static final void onClickAdvice(SelectStudentClickListener onClickListener, View v, JoinPoint joinPoint, FastClickBlockAspect fastClickBlockAspect, ProceedingJoinPoint proceedingJoinPoint) {
        // The repeat key is this listener's hashCode.
        int hashCode = proceedingJoinPoint.getThis().hashCode();
        // A click is dropped only if fast clicks are disallowed, the key matches, and under 1000
        // ms have passed; with the last accepted click at 0 ms, a click at 900 ms is dropped and
        // one at 1000 ms passes.
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect)
                && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect) == hashCode
                && System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect) < 1000) {
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
            return;
        }
        // Saves the key and current time before opening the screen, so the next one-second window
        // starts from this click.
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect, false);
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect, hashCode);
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect, System.currentTimeMillis());
        try {
            // A throwable from starting the activity is printed and swallowed.
            onClickBody(onClickListener, v, proceedingJoinPoint);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
