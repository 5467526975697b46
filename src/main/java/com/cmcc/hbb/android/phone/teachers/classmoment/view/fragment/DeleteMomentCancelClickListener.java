/*
 * Handles a MaterialDialog's cancel click by dismissing that dialog, with every click first
 * passing through FastClickBlockAspect's one-second repeat filter. onClick builds an AspectJ join
 * point for itself and hands it to onClickAdvice. onClickAdvice reads and updates the last hash
 * code and click time kept in the aspect instance returned by aspectOf. Only clicks that pass
 * reach onClickBody. Any other click handled by that same aspect instance replaces those values,
 * which resets the filter for this listener.
 */
package com.cmcc.hbb.android.phone.teachers.classmoment.view.fragment;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;
import com.hx.hbb.phone.widget.MaterialDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DeleteMomentCancelClickListener implements View.OnClickListener {
    /**
     * Static description of onClick's execution, built once in the static initialiser and reused
     * for every join point made in onClick.
     */
    private static JoinPoint.StaticPart tjp = null;
    final ClassGroupHbbFragment fragment;
    final MaterialDialog dialog;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ClassGroupHbbFragment.java", DeleteMomentCancelClickListener.class);
        tjp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.teachers.classmoment.view.fragment.ClassGroupHbbFragment$15", "android.view.View", "view", "", "void"), 585);
    }

    DeleteMomentCancelClickListener(ClassGroupHbbFragment fragment, MaterialDialog materialDialog) {
        this.fragment = fragment;
        this.dialog = materialDialog;
    }

    @Override
    public void onClick(View view) {
        JoinPoint makeJP = Factory.makeJP(tjp, this, this, view);
        onClickAdvice(this, view, makeJP, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) makeJP);
    }

    // Ignores a repeated click on the same listener within one second.
    private static final void onClickAdvice(DeleteMomentCancelClickListener listener, View view, JoinPoint joinPoint, FastClickBlockAspect fastClickBlockAspect, ProceedingJoinPoint proceedingJoinPoint) {
        // getThis() is this listener, as passed to makeJP, so repeats are matched per listener
        // object rather than per clicked view.
        int hashCode = proceedingJoinPoint.getThis().hashCode();
        // A click passes if fast clicks are allowed, if the last click came from another object,
        // or if at least 1000 ms have passed. With the last click at 5000 ms, one at 5600 ms is
        // filtered and one at 6000 ms passes.
        if (FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect) || FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect) != hashCode || System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect) >= 1000) {
            // The allow flag is reset so that it covers only a single click.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect, false);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect, hashCode);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect, System.currentTimeMillis());
            try {
                onClickBody(listener, view, proceedingJoinPoint);
                return;
            } catch (Throwable th) {
                // Failures in the body are printed and swallowed, so onClick never throws.
                th.printStackTrace();
                return;
            }
        }
        KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
    }

    private static final void onClickBody(DeleteMomentCancelClickListener listener, View view, JoinPoint joinPoint) {
        listener.dialog.dismiss();
    }
}
