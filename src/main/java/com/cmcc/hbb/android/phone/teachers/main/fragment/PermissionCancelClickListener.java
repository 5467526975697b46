package com.cmcc.hbb.android.phone.teachers.main.fragment;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;
import com.hx.hbb.phone.widget.MaterialDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Dismisses the captured dialog behind the shared fast-click filter.
 */
class PermissionCancelClickListener implements View.OnClickListener {
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_0;
    final /* synthetic */ MaterialDialog dialog;
    final /* synthetic */ ClassroomFragment fragment;

    static {
        ajc$preClinit();
    }

    /**
     * Runs once from the static initializer, so the onClick descriptor exists before any click
     * arrives.
     */
    private static /* synthetic */ void ajc$preClinit() {
        Factory factory = new Factory("ClassroomFragment.java", PermissionCancelClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.teachers.main.fragment.ClassroomFragment$21", "android.view.View", "view", "", "void"), 1429);
    }

    PermissionCancelClickListener(ClassroomFragment fragment, MaterialDialog materialDialog) {
        this.fragment = fragment;
        this.dialog = materialDialog;
    }

    public void onClick(View view) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, (Object) this, (Object) this, (Object) view);
        onClick_aroundBody1$advice(this, view, makeJP, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) makeJP);
    }

    // Drops a repeated click on the same view within one second.
    private static final void onClick_aroundBody1$advice(PermissionCancelClickListener ajc$this, View view, JoinPoint thisJoinPoint, FastClickBlockAspect aspect, ProceedingJoinPoint joinPoint) {
        Throwable th;
        // The aspect instance is shared, so the stored key and time belong to whichever listener
        // passed last.
        int viewCode = joinPoint.getThis().hashCode();
        // A click on another listener resets the window. Clicks here at 0, elsewhere at 200 and
        // here at 400 all pass. Clicks here at 0 and then 400 drop the second.
        if (FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect) || FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect) != viewCode || System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect) >= 1000) {
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect, false);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect, viewCode);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect, System.currentTimeMillis());
            try {
                onClick_aroundBody0(ajc$this, view, joinPoint);
                return;
            } catch (Throwable th2) {
                th = th2;
            }
        } else {
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
            return;
        }
        // Any Throwable from dismiss() is printed here, so the click never throws back to the
        // View.
        th.printStackTrace();
    }

    private static final void onClick_aroundBody0(PermissionCancelClickListener ajc$this, View view, JoinPoint thisJoinPoint) {
        ajc$this.dialog.dismiss();
    }
}
