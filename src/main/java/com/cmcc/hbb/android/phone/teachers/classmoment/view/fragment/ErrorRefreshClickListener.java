package com.cmcc.hbb.android.phone.teachers.classmoment.view.fragment;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Listener that shows loading on the fragment and asks it to refresh. It goes through the same
 * fast-click throttle as the fragment's other listeners.
 */
class ErrorRefreshClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart tjp = null;
    final ClassGroupHbbFragment fragment;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ClassGroupHbbFragment.java", ErrorRefreshClickListener.class);
        // Created once per class load; each click reuses this static part.
        tjp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.teachers.classmoment.view.fragment.ClassGroupHbbFragment$3", "android.view.View", "v", "", "void"), 247);
    }

    ErrorRefreshClickListener(ClassGroupHbbFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        JoinPoint makeJP = Factory.makeJP(tjp, this, this, view);
        onClickAdvice(this, view, makeJP, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) makeJP);
    }

    // Ignores a repeated click on the same listener within one second.
    private static final void onClickAdvice(ErrorRefreshClickListener listener, View view, JoinPoint joinPoint, FastClickBlockAspect fastClickBlockAspect, ProceedingJoinPoint proceedingJoinPoint) {
        // Keyed by this listener instance. The similar EmptyRefreshClickListener is a separate
        // instance, so one click on each within a second both run.
        int hashCode = proceedingJoinPoint.getThis().hashCode();
        // Example: previous pass at 5,000 ms from this listener; a click at 5,400 ms is dropped,
        // one at 6,000 ms runs.
        if (FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect) || FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect) != hashCode || System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect) >= 1000) {
            // The allow flag bypasses the check for one click only and is reset here.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect, false);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect, hashCode);
            // Recorded before the body, so a throwing refresh still counts as a click.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect, System.currentTimeMillis());
            try {
                onClickBody(listener, view, proceedingJoinPoint);
                return;
            } catch (Throwable th) {
                // If refreshData throws after showLoading, the error is only printed and the
                // loading state stays as set.
                th.printStackTrace();
                return;
            }
        }
        // Blocked click: logged, no loading shown, no refresh.
        KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
    }

    private static final void onClickBody(ErrorRefreshClickListener listener, View view, JoinPoint joinPoint) {
        listener.fragment.emptyLayout.showLoading();
        listener.fragment.refreshData();
    }
}
