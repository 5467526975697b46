package com.cmcc.hbb.android.phone.teachers.teach.view.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Retry listener for the error view. It reloads the detail, with repeated clicks filtered.
 */
class TeachInfoActivity$2 implements View.OnClickListener {
    final TeachInfoActivity activity;

    TeachInfoActivity$2(TeachInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Every click goes through the guard in onClick_aroundBody1, with this listener as the
        // join point's target.
        onClick_aroundBody1(TeachInfoActivity$2.this, v, Factory.makeJP(ajc$tjp_0, TeachInfoActivity$2.this, TeachInfoActivity$2.this, v));
    }

    /**
     * Calls loadData, which shows the loading state again before requesting.
     */
    private static final void onClick_aroundBody0(TeachInfoActivity$2 teachInfoActivity$2, View v, JoinPoint joinPoint) {
        teachInfoActivity$2.activity.loadData();
    }

    private static final void onClick_aroundBody1(TeachInfoActivity$2 teachInfoActivity$2, View v, JoinPoint joinPoint) {
        final ProceedingJoinPoint pjp = (ProceedingJoinPoint) joinPoint;
        FastClickBlockAspect aspect = FastClickBlockAspect.aspectOf();
        // Keyed on this listener's hash code. The key and time are shared with every other guarded
        // listener.
        int hashCode = pjp.getThis().hashCode();
        // Ignore a repeated click on the same view within one second
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect) == hashCode
                && System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect) < 1000L) {
            // A filtered click sends no extra request.
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(),
                    "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
            return;
        }
        // Example: a retry at t=9000 ms blocks further retries here until t=9999.
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect, false);
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect, hashCode);
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect, System.currentTimeMillis());
        try {
            onClick_aroundBody0(teachInfoActivity$2, v, pjp);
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
        Factory factory = new Factory("TeachInfoActivity.java", TeachInfoActivity$2.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.teachers.teach.view.activity.TeachInfoActivity$2", "android.view.View", "v", "", "void"), 86);
    }

    private static JoinPoint.StaticPart ajc$tjp_0;

}
