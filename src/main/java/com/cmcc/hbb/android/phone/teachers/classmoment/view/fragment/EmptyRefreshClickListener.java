package com.cmcc.hbb.android.phone.teachers.classmoment.view.fragment;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Listener that shows loading on the fragment and requests a refresh, behind the shared fast-click
 * throttle.
 */
class EmptyRefreshClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart tjp = null;
    final ClassGroupHbbFragment fragment;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ClassGroupHbbFragment.java", EmptyRefreshClickListener.class);
        // The static part is built once per class load and reused for every click.
        tjp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.teachers.classmoment.view.fragment.ClassGroupHbbFragment$4", "android.view.View", "v", "", "void"), 254);
    }

    EmptyRefreshClickListener(ClassGroupHbbFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        JoinPoint makeJP = Factory.makeJP(tjp, this, this, view);
        onClickAdvice(this, view, makeJP, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) makeJP);
    }

    // Ignores a repeated click on the same listener within one second.
    private static final void onClickAdvice(EmptyRefreshClickListener listener, View view, JoinPoint joinPoint, FastClickBlockAspect fastClickBlockAspect, ProceedingJoinPoint proceedingJoinPoint) {
        // The key is this listener, not the view. A click here right after one on
        // ErrorRefreshClickListener passes because the stored key differs.
        int hashCode = proceedingJoinPoint.getThis().hashCode();
        // Example: last pass at 20,000 ms from this listener; 20,999 ms is dropped, 21,000 ms
        // runs.
        if (FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect) || FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect) != hashCode || System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect) >= 1000) {
            // Clearing the flag makes any fast-click allowance last for a single click.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect, false);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect, hashCode);
            // Stamped before the body, so even a failing refresh opens the one-second window.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect, System.currentTimeMillis());
            try {
                onClickBody(listener, view, proceedingJoinPoint);
                return;
            } catch (Throwable th) {
                // Errors from showLoading or refreshData are printed and swallowed; the loading
                // view is left as it was when the error occurred.
                th.printStackTrace();
                return;
            }
        }
        // Blocked click: only logged.
        KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
    }

    private static final void onClickBody(EmptyRefreshClickListener listener, View view, JoinPoint joinPoint) {
        listener.fragment.emptyLayout.showLoading();
        listener.fragment.refreshData();
    }
}
