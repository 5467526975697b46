package com.cmcc.hbb.android.phone.teachers.teach.view.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener that publishes, with repeated clicks filtered.
 */
class FamilyExerciseActivity$5 implements View.OnClickListener {
    final FamilyExerciseActivity activity;

    FamilyExerciseActivity$5(FamilyExerciseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Every click goes through the guard in onClick_aroundBody1, with this listener as the
        // join point's target.
        onClick_aroundBody1(FamilyExerciseActivity$5.this, v, Factory.makeJP(ajc$tjp_0, FamilyExerciseActivity$5.this, FamilyExerciseActivity$5.this, v));
    }

    private static final void onClick_aroundBody0(FamilyExerciseActivity$5 familyExerciseActivity$5, View v, JoinPoint joinPoint) {
        familyExerciseActivity$5.activity.publish();
    }

    private static final void onClick_aroundBody1(FamilyExerciseActivity$5 familyExerciseActivity$5, View v, JoinPoint joinPoint) {
        final ProceedingJoinPoint pjp = (ProceedingJoinPoint) joinPoint;
        FastClickBlockAspect aspect = FastClickBlockAspect.aspectOf();
        // Keyed on this listener's hash code. The key and time live in one shared aspect, so a
        // click elsewhere resets them.
        int hashCode = pjp.getThis().hashCode();
        // Ignore a repeated click on the same view within one second
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect) == hashCode
                && System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect) < 1000L) {
            // Filtered clicks do not publish, which keeps a double tap from sending twice.
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(),
                    "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
            return;
        }
        // Example: after a click at t=2000 ms, clicks here are ignored until t=2999.
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect, false);
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect, hashCode);
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect, System.currentTimeMillis());
        try {
            onClick_aroundBody0(familyExerciseActivity$5, v, pjp);
            return;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return;

        }
    }

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("FamilyExerciseActivity.java", FamilyExerciseActivity$5.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.teachers.teach.view.activity.FamilyExerciseActivity$5", "android.view.View", "v", "", "void"), 157);
    }

    private static JoinPoint.StaticPart ajc$tjp_0;

}
