/*
 * Retry handler for the empty state of IntegralInteractiveActivity: a tap shows loading again and
 * reloads the list through refreshData. Each tap first passes the same one-second repeat filter as
 * the dialog buttons. That filter reads and writes the shared FastClickBlockAspect state and drops
 * a second tap on this listener that comes too soon.
 */
package com.cmcc.hbb.android.phone.teachers.msgcenter.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class RetryClickListener implements View.OnClickListener {
    /**
     * Reads the activity's package-private mEmptyLayout and refreshData, so this class must stay
     * in the same package.
     */
    final IntegralInteractiveActivity activity;
    /**
     * 单击事件 JoinPoint
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        // Fills clickJoinPoint once at class load, before any onClick can use it.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("IntegralInteractiveActivity.java", RetryClickListener.class);
        clickJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION,
                factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.teachers.msgcenter.activity.IntegralInteractiveActivity$2",
                        "android.view.View", "v", "", "void"), 79);
    }

    @Override public void onClick(View view) {
        // The listener is passed as both this and target, so repeat detection is per listener
        // instance.
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
        onClickAdvice(this, view, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * Ignores a repeated click on the same view within one second.
     */
    private static final void onClickAdvice(RetryClickListener innerThis, View view, JoinPoint joinPoint,
            FastClickBlockAspect aspect, ProceedingJoinPoint point) {

        // Because the key is this listener's hash, a tap on a dialog button in between replaces
        // the stored hash and lets the next retry tap through at once.
        int viewHashCode = point.getThis().hashCode();
        boolean isFastClick = false;
        boolean aspectOf = FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect);
        int lastViewHashCode = FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect);
        long sLastClickTime =
                FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect);
        long currentTime = System.currentTimeMillis();
        // Example: a retry accepted at t=0 drops a tap at t=700 with a log line. A tap at t=1000
        // runs, since 1000 is not below 1000L.
        if (!aspectOf && lastViewHashCode == viewHashCode && currentTime - sLastClickTime < 1000L) {
            isFastClick = true;
        }

        if (isFastClick) {
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
        } else {
            // Clearing the allow flag here means that, if it was on, it exempted just this one
            // click.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect, false);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect, viewHashCode);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect, System.currentTimeMillis());
            try {
                onClickBody(innerThis, view, point);
            } catch (Throwable throwable) {
                // A failure inside the body is printed rather than thrown back to the click
                // dispatch.
                throwable.printStackTrace();
            }

        }
    }

    RetryClickListener(IntegralInteractiveActivity activity) {
        this.activity = activity;
    }

    private static final void onClickBody(RetryClickListener innerThis, View view, JoinPoint joinPoint) {
        // Loading replaces the empty view first. CenterMsgCallback then shows the content, or the
        // empty state again with the retry button.
        innerThis.activity.mEmptyLayout.showLoading();
        innerThis.activity.refreshData();
    }
}
