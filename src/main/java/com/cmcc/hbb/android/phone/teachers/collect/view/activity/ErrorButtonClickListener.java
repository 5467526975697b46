/*
 * Handles the retry button on the error screen. An accepted click puts the EmptyLayout back into
 * its loading state and calls refreshData, whose RefreshCallback either fills the list or shows
 * the error screen again, since the list is still empty. onClick builds an AspectJ join point from
 * clickStaticPart and sends it to onClickAdvice, which applies the one-second repeat filter stored
 * on the FastClickBlockAspect instance. preClinit sets clickStaticPart once from the static
 * initializer.
 */
package com.cmcc.hbb.android.phone.teachers.collect.view.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ErrorButtonClickListener implements View.OnClickListener {
    /**
     * Gives the body access to the activity's package-visible mEmptyLayout and refreshData.
     */
    final CollectionListActivity activity;

    ErrorButtonClickListener(CollectionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
        onClickAdvice(this, v, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * showLoading comes first so the error screen is replaced while the request runs.
     * RefreshCallback later leaves this state on every outcome.
     */
    private final static void onClickBody(final ErrorButtonClickListener eb, View view, JoinPoint joinPoint) {
        eb.activity.mEmptyLayout.showLoading();
        eb.activity.refreshData();
    }

    /**
     * Assigned once by preClinit. Each onClick reads it.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;

    static {
        preClinit();
    }

    // Drops a repeated click on the same listener within one second
    private static void onClickAdvice(ErrorButtonClickListener eb, View view, FastClickBlockAspect aspect, ProceedingJoinPoint joinPoint) {

        // The listener object, not the tapped View, supplies the hash, so every tap on the retry
        // button maps to the same value.
        Object v = joinPoint.getThis();
        int vID = v.hashCode();

        // A retry goes through when the pass flag is set, the last click came from another
        // listener, or 1000 ms or more have elapsed. For example, taps at 3000 and 3500 start one
        // refresh, and a tap at 4100 starts another.
        if (FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                || FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect) != vID
                || System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect) >= 1000L) {
            // The click is recorded before the refresh starts, so a repeat inside the second is
            // blocked even if the body throws.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect, false);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect, vID);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect, System.currentTimeMillis());

            try {
                onClickBody(eb, view, joinPoint);
            } catch (Throwable throwable) {
                // An exception from the body is printed and swallowed, so the click handler
                // returns normally.
                throwable.printStackTrace();
            }
        } else {
            // A filtered retry is only logged at debug level.
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
        }
    }

    private static void preClinit() {
        // Builds the onClick signature described by this listener's join point, passed to Factory
        // as strings.
        Factory factory = new Factory("CollectionListActivity.java", ErrorButtonClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.teachers.collect.view.activity.CollectionListActivity$4", "android.view.View", "v", "", "void"), 109);
    }

}
