package com.cmcc.hbb.android.phone.teachers.msgcenter.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;
import com.hx.hbb.phone.widget.MaterialDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Dismisses the delete confirmation dialog. A new instance is made for each dialog.
 */
class CancelClickListener implements View.OnClickListener {
    /**
     * 单击事件 JoinPoint
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("IntegralInteractiveActivity.java", CancelClickListener.class);
        clickJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION,
                factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.teachers.msgcenter.activity.IntegralInteractiveActivity$4",
                        "android.view.View", "v", "", "void"), 136);
    }

    @Override public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
        onClickAdvice(this, view, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * Ignores a repeated click on the same view within one second.
     */
    private static final void onClickAdvice(CancelClickListener innerThis, View view, JoinPoint joinPoint,
            FastClickBlockAspect aspect, ProceedingJoinPoint point) {

        // The key is the hash of this listener, not of the view. Each dialog gets a new listener,
        // so its cancel button has a different key unless the hashes collide.
        int viewHashCode = point.getThis().hashCode();
        boolean isFastClick = false;
        boolean aspectOf = FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect);
        int lastViewHashCode = FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect);
        long sLastClickTime =
                FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect);
        long currentTime = System.currentTimeMillis();
        // If the clock moves backwards, the difference is negative and the click still counts as
        // fast, so it is dropped.
        if (!aspectOf && lastViewHashCode == viewHashCode && currentTime - sLastClickTime < 1000L) {
            isFastClick = true;
        }

        if (isFastClick) {
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
        } else {
            // This state lives on the aspect object. An accepted click from any other listener
            // using it overwrites the last hash and time.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect, false);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect, viewHashCode);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect, System.currentTimeMillis());
            try {
                // Errors from the body are printed instead of being thrown to the caller.
                onClickBody(innerThis, view, point);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }

        }
    }

    final IntegralInteractiveActivity activity;
    final MaterialDialog dialog;

    CancelClickListener(IntegralInteractiveActivity activity, MaterialDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    private static final void onClickBody(CancelClickListener innerThis, View view, JoinPoint joinPoint) {
        // Only closes the dialog. No request is sent and the list is unchanged.
        innerThis.dialog.dismiss();
    }
}
