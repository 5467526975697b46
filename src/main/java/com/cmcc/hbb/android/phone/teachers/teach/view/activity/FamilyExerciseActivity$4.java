package com.cmcc.hbb.android.phone.teachers.teach.view.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener that shows the loading state and then refreshes the list. Repeated clicks are
 * filtered.
 */
class FamilyExerciseActivity$4 implements View.OnClickListener {
    final FamilyExerciseActivity activity;

    FamilyExerciseActivity$4(FamilyExerciseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Every click goes through the guard in onClick_aroundBody1. The join point carries this
        // listener as its target.
        onClick_aroundBody1(FamilyExerciseActivity$4.this, v, Factory.makeJP(ajc$tjp_0, FamilyExerciseActivity$4.this, FamilyExerciseActivity$4.this, v));
    }

    /**
     * The click work itself: loading indicator first, then the refresh.
     */
    private static final void onClick_aroundBody0(FamilyExerciseActivity$4 familyExerciseActivity$4, View v, JoinPoint joinPoint) {
        familyExerciseActivity$4.activity.emptyLayout.showLoading();
        familyExerciseActivity$4.activity.refreshData();
    }

    private static final void onClick_aroundBody1(FamilyExerciseActivity$4 familyExerciseActivity$4, View v, JoinPoint joinPoint) {
        final ProceedingJoinPoint pjp = (ProceedingJoinPoint) joinPoint;
        FastClickBlockAspect aspect = FastClickBlockAspect.aspectOf();
        // The filter key is this listener's hash code, so views that share one listener also share
        // one key.
        int hashCode = pjp.getThis().hashCode();
        // Ignore a repeated click on the same view within one second
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect) == hashCode
                && System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect) < 1000L) {
            // A filtered click is only logged, and the refresh does not run.
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(),
                    "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
            return;
        }
        // State is stored before the work runs. A first click at t=5000 ms blocks clicks here
        // until t=5999; one at t=6000 passes. The aspect is a single shared instance, so a click
        // on another guarded listener replaces the key and lets the next click here through.
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect, false);
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect, hashCode);
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect, System.currentTimeMillis());
        try {
            onClick_aroundBody0(familyExerciseActivity$4, v, pjp);
            return;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return;

        }
    }

    static {
        ajc$preClinit();
    }

    /**
     * Builds the static join-point description once, at class initialisation, before any click can
     * arrive.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("FamilyExerciseActivity.java", FamilyExerciseActivity$4.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.teachers.teach.view.activity.FamilyExerciseActivity$4", "android.view.View", "v", "", "void"), 150);
    }

    private static JoinPoint.StaticPart ajc$tjp_0;

}
