/*
 * Dismisses the permission dialog and opens the permission settings screen, behind a click
 * debounce. onClick wraps the event in a JoinPoint and hands it to the advice method along with
 * the FastClickBlockAspect instance. That method compares the listener's hash and the current time
 * with what the aspect last recorded, and calls onClick_aroundBody0 only when the click is
 * accepted. The constructor fixes the dialog and fragment, and only that body uses them.
 */
package com.cmcc.hbb.android.phone.teachers.main.fragment;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.telvavex.hbb.android.common.permission.PermissionSetting;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PermissionSettingClickListener implements View.OnClickListener {
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_0;
    final /* synthetic */ MaterialDialog dialog;
    final /* synthetic */ ClassroomFragment fragment;

    static {
        ajc$preClinit();
    }

    private static /* synthetic */ void ajc$preClinit() {
        Factory factory = new Factory("ClassroomFragment.java", PermissionSettingClickListener.class);
        // Static description of onClick (public, one View parameter, void result), attached to
        // every JoinPoint this class makes.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.teachers.main.fragment.ClassroomFragment$22", "android.view.View", "view", "", "void"), 1423);
    }

    PermissionSettingClickListener(ClassroomFragment fragment, MaterialDialog materialDialog) {
        this.fragment = fragment;
        this.dialog = materialDialog;
    }

    public void onClick(View view) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, (Object) this, (Object) this, (Object) view);
        // aspectOf() supplies the aspect instance whose fields hold the last-click state shared
        // across listeners.
        onClick_aroundBody1$advice(this, view, makeJP, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) makeJP);
    }

    // Drops a repeated click on the same view within one second.
    private static final void onClick_aroundBody1$advice(PermissionSettingClickListener ajc$this, View view, JoinPoint thisJoinPoint, FastClickBlockAspect aspect, ProceedingJoinPoint joinPoint) {
        Throwable th;
        int viewCode = joinPoint.getThis().hashCode();
        // A click passes in three ways: the bypass flag is set, a different listener was clicked
        // last, or at least 1000 ms have elapsed. Because the hash is per listener, tapping
        // another guarded button 200 ms after this one still runs it.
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
        // Reached only when the body threw; the error is printed and swallowed, so the dialog may
        // already be closed while the settings screen never opened.
        th.printStackTrace();
    }

    private static final void onClick_aroundBody0(PermissionSettingClickListener ajc$this, View view, JoinPoint thisJoinPoint) {
        // Dismissing comes first so the dialog is gone before the settings activity starts; if the
        // start throws, the dialog stays closed.
        ajc$this.dialog.dismiss();
        PermissionSetting.startActivity(ajc$this.fragment.getActivity());
    }
}
