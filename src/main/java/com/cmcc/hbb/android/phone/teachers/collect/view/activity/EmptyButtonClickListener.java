/*
 * Handles the button shown with the empty-collection message. An accepted click posts a
 * SelectIndexEvent(2) on the default EventBus and then finishes the activity. onClick builds an
 * AspectJ join point from clickStaticPart and passes it to onClickAdvice, which applies the
 * one-second repeat filter kept on the FastClickBlockAspect instance from aspectOf().
 * clickStaticPart is prepared once by preClinit in the static initializer.
 */
package com.cmcc.hbb.android.phone.teachers.collect.view.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;
import com.cmcc.hbb.android.phone.teachers.main.event.SelectIndexEvent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

class EmptyButtonClickListener implements View.OnClickListener {
    /**
     * Kept so that the body can finish this activity.
     */
    final CollectionListActivity activity;

    EmptyButtonClickListener(CollectionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
        onClickAdvice(this, v, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * The event is posted before finish() is called.
     */
    private final static void onClickBody(final EmptyButtonClickListener eb, View view, JoinPoint joinPoint) {
        EventBus.getDefault().post(new SelectIndexEvent(2));
        eb.activity.finish();
    }

    /**
     * Filled by preClinit before first use. makeJP reads it on every click.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;

    static {
        preClinit();
    }

    // Drops a repeated click on the same listener within one second
    private static void onClickAdvice(EmptyButtonClickListener eb, View view, FastClickBlockAspect aspect, ProceedingJoinPoint joinPoint) {

        // The hash comes from this listener object, not from the View, because onClick passes this
        // as the join point's this.
        Object v = joinPoint.getThis();
        int vID = v.hashCode();

        // The click runs when the pass flag is set, the previous click came from a different
        // listener, or at least 1000 ms have passed. For example, taps at 9000 and 9300 finish the
        // activity once; the second tap is dropped.
        if (FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                || FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect) != vID
                || System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect) >= 1000L) {
            // Recording happens first, so the second tap is filtered even if the body throws.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect, false);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect, vID);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect, System.currentTimeMillis());

            try {
                onClickBody(eb, view, joinPoint);
            } catch (Throwable throwable) {
                // An exception from posting or finishing is printed and swallowed.
                throwable.printStackTrace();
            }
        } else {
            // A dropped click is logged at debug level and does nothing else.
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
        }
    }

    private static void preClinit() {
        // Builds the signature for this listener's onClick join point, passed to Factory as
        // strings.
        Factory factory = new Factory("CollectionListActivity.java", EmptyButtonClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.teachers.collect.view.activity.CollectionListActivity$5", "android.view.View", "v", "", "void"), 117);
    }

}
