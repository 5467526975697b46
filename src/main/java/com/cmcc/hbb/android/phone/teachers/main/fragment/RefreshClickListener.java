/*
 * Turns a click into a refresh of a ClassroomFragment's data, passing it first through the click
 * filter held by FastClickBlockAspect. onClick builds a join point carrying this listener and the
 * view. onClickWithAspect then compares the listener's hash and the current time with the last
 * accepted click stored on the aspect instance. Only clicks that pass reach onClickBody, which
 * calls refreshData.
 */
package com.cmcc.hbb.android.phone.teachers.main.fragment;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class RefreshClickListener implements View.OnClickListener { // 点击后刷新课堂数据，同一对象 1 秒内的重复点击被过滤
    RefreshClickListener(ClassroomFragment fragment){
        this.fragment = fragment;
    }
    final ClassroomFragment fragment;

    private static JoinPoint.StaticPart clickJoinPoint = null;
    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit()
    {
        Factory factory = new Factory("ClassroomFragment.java", RefreshClickListener.class);
        clickJoinPoint = factory
                .makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                        "com.cmcc.hbb.android.phone.teachers.main.fragment.ClassroomFragment$7", "android.view.View", "v", "", "void"), 365);
    }


    @Override
    public void onClick(View v)
    {
        // The listener is passed as the join point's this, so the filter below keys on the
        // listener object rather than the clicked view.
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        onClickWithAspect(this, v, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint)joinPoint);
    }


    private static final void onClickWithAspect(final RefreshClickListener listener, View v, final JoinPoint joinPoint, final FastClickBlockAspect fastClickBlockAspect, final ProceedingJoinPoint proceedingJoinPoint) {
        final int hashCode = proceedingJoinPoint.getThis().hashCode();
        // Example: after an accepted click at 0 ms, a repeat on the same listener at 400 ms is
        // dropped, and one at 1200 ms passes because 1200 - 0 >= 1000; a click on another listener
        // in between changes the stored hash and lets the next click through at once.
        if (FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect)
                || FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect) != hashCode
                || System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect) >= 1000L) {
            // A passing click resets the one-shot allow flag and records this hash and time;
            // rejected clicks record nothing, so the one-second window counts from the last
            // accepted click.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect, false);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect, hashCode);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect, System.currentTimeMillis());
            // A failure inside refreshData is printed and swallowed here, and never propagates out
            // of onClick.
            try {
                onClickBody(listener, v, proceedingJoinPoint);
            }
            catch (Throwable t) {
                t.printStackTrace();
            }
        }
        else {
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
        }
    }

    private static final void onClickBody(RefreshClickListener listener, View v, JoinPoint joinPoint) {
        listener.fragment.refreshData();
    }
}
