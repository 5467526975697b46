/*
 * Retry handler for ClassGroupInfoActivity that, like the reload listener, puts the EmptyLayout
 * into loading and calls getData, guarded by the FastClickBlockAspect filter. Each click becomes a
 * join point carrying this listener and the view. onClickWithFilter compares it with the aspect's
 * last accepted click, then either logs and drops it or records it and runs doClick.
 */
package com.cmcc.hbb.android.phone.teachers.classmoment.view.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class RetryClickListener implements View.OnClickListener {
    final ClassGroupInfoActivity activity;
    RetryClickListener(ClassGroupInfoActivity activity){
        this.activity = activity;
    }

    /**
     * Created once in the static block and shared by every instance of this listener.
     */
    private static JoinPoint.StaticPart staticPart = null;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("ClassGroupInfoActivity.java", RetryClickListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.teachers.classmoment.view.activity.ClassGroupInfoActivity$3", "android.view.View", "v", "", "void"), 118);
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
        onClickWithFilter(this, view, joinPoint,
                FastClickBlockAspect.aspectOf(),
                (ProceedingJoinPoint) joinPoint);
    }

    // Drops a repeated click on the same view within one second
    private static final void onClickWithFilter(RetryClickListener self, View view, JoinPoint joinPoint,
                                                FastClickBlockAspect aspect,
                                                ProceedingJoinPoint proceedingJoinPoint) {
        // The hash comes from the listener, not the view, because makeJP was given this as the
        // join point's this.
        int viewHashCode = proceedingJoinPoint.getThis().hashCode();
        // A click is dropped only when all three hold: no pending allow flag, same listener as
        // last time, and under 1000 ms since that accepted click. For example, at 300 ms it is
        // dropped, and at 1000 ms it runs.
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect) == viewHashCode
                && System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect) < 1000) {
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
        } else {
            // The allow flag, last hash and time are set before the body runs, so a click arriving
            // during getData is already filtered.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect, false);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect, viewHashCode);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect, System.currentTimeMillis());
            try {
                doClick(self, view, proceedingJoinPoint);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    private static final void doClick(RetryClickListener self, View view, JoinPoint joinPoint) {
        // Switches to the loading view before requesting data, so the error view is replaced while
        // the retry runs.
        self.activity.elayout.showLoading();
        self.activity.getData();
    }

}
