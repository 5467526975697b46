/*
 * Click listener for ClassGroupInfoActivity that puts its EmptyLayout into the loading state and
 * requests the data again, behind the FastClickBlockAspect filter. onClick wraps itself and the
 * view in a join point. onClickWithFilter checks that join point against the aspect's shared
 * record of the last listener hash and time before running doClick.
 */
package com.cmcc.hbb.android.phone.teachers.classmoment.view.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ReloadClickListener implements View.OnClickListener {
    final ClassGroupInfoActivity activity;

    ReloadClickListener(ClassGroupInfoActivity activity){
        this.activity = activity;
    }

    /**
     * Built once when the class loads; describes the onClick join point handed to the filter.
     */
    private static JoinPoint.StaticPart staticPart = null;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("ClassGroupInfoActivity.java", ReloadClickListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.teachers.classmoment.view.activity.ClassGroupInfoActivity$2", "android.view.View", "v", "", "void"), 111);
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
        onClickWithFilter(this, view, joinPoint,
                FastClickBlockAspect.aspectOf(),
                (ProceedingJoinPoint) joinPoint);
    }

    // Drops a repeated click on the same view within one second
    private static final void onClickWithFilter(ReloadClickListener self, View view, JoinPoint joinPoint,
                                                FastClickBlockAspect aspect,
                                                ProceedingJoinPoint proceedingJoinPoint) {
        // Hash of this listener instance, since makeJP received it as the join point's this; every
        // click through one listener shares one key.
        int viewHashCode = proceedingJoinPoint.getThis().hashCode();
        // With isAllowFastClick false, a click from the same listener 400 ms after the last
        // accepted one is dropped and logged, while one at 1500 ms runs. Only accepted clicks
        // refresh the stored time.
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect) == viewHashCode
                && System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect) < 1000) {
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
        } else {
            // Records this click as the last accepted one and clears the one-shot allow flag
            // before the body runs.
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

    private static final void doClick(ReloadClickListener self, View view, JoinPoint joinPoint) {
        // The loading state is shown first and getData is called after it; both reach into the
        // activity's fields directly.
        self.activity.elayout.showLoading();
        self.activity.getData();

    }

}
