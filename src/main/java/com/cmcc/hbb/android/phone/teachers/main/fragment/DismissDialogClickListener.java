/*
 * Closes a MaterialDialog from the classroom fragment, letting one dismiss through per debounce
 * window. The click becomes a JoinPoint, and the advice method checks it against the last-click
 * hash, time and bypass flag stored on the FastClickBlockAspect instance from aspectOf(). The
 * other click listeners here read and write those same fields. When the check passes,
 * onClick_aroundBody0 dismisses the dialog.
 */
package com.cmcc.hbb.android.phone.teachers.main.fragment;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;
import com.hx.hbb.phone.widget.MaterialDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DismissDialogClickListener implements View.OnClickListener {
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_0;
    /**
     * Dialog to close; the constructor sets it once and nothing replaces it.
     */
    final /* synthetic */ MaterialDialog dialog;
    final /* synthetic */ ClassroomFragment fragment;

    static {
        // Runs once at class load, so ajc$tjp_0 is ready before the first onClick builds a
        // JoinPoint from it.
        ajc$preClinit();
    }

    private static /* synthetic */ void ajc$preClinit() {
        Factory factory = new Factory("ClassroomFragment.java", DismissDialogClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.teachers.main.fragment.ClassroomFragment$17", "android.view.View", "view", "", "void"), 903);
    }

    DismissDialogClickListener(ClassroomFragment fragment, MaterialDialog materialDialog) {
        this.fragment = fragment;
        this.dialog = materialDialog;
    }

    public void onClick(View view) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, (Object) this, (Object) this, (Object) view);
        onClick_aroundBody1$advice(this, view, makeJP, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) makeJP);
    }

    // Drops a repeated click on the same view within one second.
    private static final void onClick_aroundBody1$advice(DismissDialogClickListener ajc$this, View view, JoinPoint thisJoinPoint, FastClickBlockAspect aspect, ProceedingJoinPoint joinPoint) {
        Throwable th;
        // This is the hash of the listener, not of the clicked view, since getThis() returns the
        // object that onClick passed as this.
        int viewCode = joinPoint.getThis().hashCode();
        if (FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect) || FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect) != viewCode || System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect) >= 1000) {
            // Clearing the bypass flag on every accepted click means a set flag lets through only
            // one click.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect, false);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect, viewCode);
            // The time is stamped before the body runs, so a slow dismiss does not extend the
            // window: a second click 999 ms after this one is still dropped, and one at 1000 ms
            // runs.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect, System.currentTimeMillis());
            try {
                onClick_aroundBody0(ajc$this, view, joinPoint);
                return;
            } catch (Throwable th2) {
                th = th2;
            }
        } else {
            // Rejected clicks only log under the aspect's TAG and return without touching the
            // stored hash or time, so repeated taps cannot push the window forward.
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
            return;
        }
        th.printStackTrace();
    }

    private static final void onClick_aroundBody0(DismissDialogClickListener ajc$this, View view, JoinPoint thisJoinPoint) {
        ajc$this.dialog.dismiss();
    }
}
