/*
 * Closes a confirmation dialog when its cancel button is pressed, and filters out repeated
 * presses. onClick builds a join point from the static part prepared at class load. It passes that
 * join point, with the shared FastClickBlockAspect instance, to the advice method. The advice
 * reads and updates click state kept on that instance and runs the dismissing body only for a
 * click that is not a repeat.
 */
package com.cmcc.hbb.android.phone.teachers.classmoment.view.fragment;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;
import com.hx.hbb.phone.widget.MaterialDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/* compiled from: ClassGroupHbbFragment */
class DeleteCommentCancelClickListener implements View.OnClickListener {
    /**
     * Set by the class initializer; onClick builds every join point from it, so it must be filled
     * before the first click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final MaterialDialog dialog;
    final ClassGroupHbbFragment fragment;

    static {
        ajc$preClinit();
    }

    DeleteCommentCancelClickListener(ClassGroupHbbFragment fragment, MaterialDialog materialDialog) {
        this.fragment = fragment;
        this.dialog = materialDialog;
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        onClick_aroundBody1$advice(this, view, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Drops a repeated click on the same listener within one second
    private static final void onClick_aroundBody1$advice(DeleteCommentCancelClickListener listener, View view, JoinPoint joinPoint,
            FastClickBlockAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // The key is this listener's hash, because the join point's target is the listener itself.
        // The stored key lives on the shared aspect, so a click on another listener using it
        // replaces the key.
        int hashCode = proceedingJoinPoint.getThis().hashCode();
        // A click is dropped only when the bypass flag is off, the key matches, and under 1000 ms
        // have passed since the last accepted click. For example, after a click accepted at t=0, a
        // click at t=600 is dropped and one at t=1200 runs. Dropped clicks leave the stored time
        // unchanged.
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect) == hashCode
                && System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect) < 1000L) {
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(), "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
        } else {
            // Each accepted click clears the bypass flag, so a true flag exempts one click only;
            // then the key and time are recorded before the body runs.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect, false);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect, hashCode);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect, System.currentTimeMillis());
            try {
                onClick_aroundBody0(listener, view, proceedingJoinPoint);
            } catch (Throwable e) {
                // Failures in the body are printed and swallowed here rather than passed back to
                // the view's click handling.
                e.printStackTrace();
            }
        }
    }

    private static final void onClick_aroundBody0(DeleteCommentCancelClickListener listener, View view, JoinPoint joinPoint) {
        listener.dialog.dismiss();
    }

    private static /* synthetic */ void ajc$preClinit() {
        // Runs once at class load and describes the execution of onClick taking one View and
        // returning void.
        Factory factory = new Factory("ClassGroupHbbFragment.java", DeleteCommentCancelClickListener.class);
        ajc$tjp_0 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.teachers.classmoment.view.fragment.ClassGroupHbbFragment$13", "android.view.View", "view", "", "void"), 548);
    }

}
