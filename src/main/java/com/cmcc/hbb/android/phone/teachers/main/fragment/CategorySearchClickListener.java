/*
 * Opens the category search screen from the classroom fragment while filtering repeated clicks.
 * onClick packs the call into a JoinPoint and passes it, with the FastClickBlockAspect instance
 * from aspectOf(), to the advice method. The advice reads and updates that aspect's last-click
 * state, and only then calls onClick_aroundBody0 for the real work. The static descriptor
 * ajc$tjp_0 is built when the class loads, before any click can use it.
 */
package com.cmcc.hbb.android.phone.teachers.main.fragment;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;
import com.cmcc.hbb.android.phone.teachers.main.activity.SearchCategroyActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CategorySearchClickListener implements View.OnClickListener {
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_0;
    final /* synthetic */ ClassroomFragment fragment;

    static {
        ajc$preClinit();
    }

    /**
     * Builds the one descriptor that all instances share: a public onClick taking one View and
     * returning void, tagged with the file name and declaring type string given.
     */
    private static /* synthetic */ void ajc$preClinit() {
        Factory factory = new Factory("ClassroomFragment.java", CategorySearchClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.teachers.main.fragment.ClassroomFragment$5", "android.view.View", "v", "", "void"), 352);
    }

    CategorySearchClickListener(ClassroomFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        // The listener is passed as both this and target, and the view as the only argument; the
        // advice hashes getThis(), so filtering keys on the listener, not on v.
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, (Object) this, (Object) this, (Object) v);
        onClick_aroundBody1$advice(this, v, makeJP, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) makeJP);
    }

    // Drops a repeated click on the same view within one second.
    private static final void onClick_aroundBody1$advice(CategorySearchClickListener ajc$this, View v, JoinPoint thisJoinPoint, FastClickBlockAspect aspect, ProceedingJoinPoint joinPoint) {
        Throwable th;
        int viewCode = joinPoint.getThis().hashCode();
        // Runs the body if the bypass flag is set, the stored hash belongs to another listener, or
        // at least 1000 ms have passed. For example, with the last click at 5000 ms, a click at
        // 5600 ms on the same listener gives 600 and is dropped, while one at 6000 ms gives 1000
        // and runs.
        if (FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect) || FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect) != viewCode || System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect) >= 1000) {
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect, false);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect, viewCode);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect, System.currentTimeMillis());
            try {
                onClick_aroundBody0(ajc$this, v, joinPoint);
                return;
            } catch (Throwable th2) {
                th = th2;
            }
        } else {
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
            return;
        }
        // Failures in the body are printed rather than rethrown, so they never reach the view that
        // dispatched the click.
        th.printStackTrace();
    }

    private static final void onClick_aroundBody0(CategorySearchClickListener ajc$this, View v, JoinPoint thisJoinPoint) {
        SearchCategroyActivity.showActivity(ajc$this.fragment.getActivity());
    }
}
