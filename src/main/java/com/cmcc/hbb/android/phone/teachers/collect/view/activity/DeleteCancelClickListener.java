/*
 * Handles the cancel button of the delete dialog built in CollectionListActivity.showDeleteDialog,
 * where a click only dismisses the dialog. onClick wraps the click in an AspectJ join point built
 * from clickStaticPart and passes it, together with FastClickBlockAspect.aspectOf(), to
 * onClickAdvice. onClickAdvice then decides whether onClickBody runs. clickStaticPart is filled
 * once by preClinit from the static initializer, before any click can arrive.
 */
package com.cmcc.hbb.android.phone.teachers.collect.view.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;
import com.hx.hbb.phone.widget.MaterialDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DeleteCancelClickListener implements View.OnClickListener {
    final CollectionListActivity activity;
    final MaterialDialog dialog;

    DeleteCancelClickListener(CollectionListActivity activity, MaterialDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
        onClickAdvice(this, v, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * Reached only through onClickAdvice. Dismissing is the entire cancel action, and nothing is
     * sent to the presenter.
     */
    private final static void onClickBody(final DeleteCancelClickListener dc, View view, JoinPoint joinPoint) {
        dc.dialog.dismiss();
    }

    /**
     * Set once in the static block. makeJP reads it on every click.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;

    static {
        preClinit();
    }

    // Drops a repeated click on the same listener within one second
    private static void onClickAdvice(DeleteCancelClickListener dc, View view, FastClickBlockAspect aspect, ProceedingJoinPoint joinPoint) {

        // onClick passes this listener as both this and target to makeJP. So getThis() returns the
        // listener, and the hash identifies the listener object rather than the clicked View.
        Object v = joinPoint.getThis();
        int vID = v.hashCode();

        // The click runs if a one-shot pass is set, if the last recorded click came from a
        // different listener, or if at least 1000 ms have passed. For example, with clicks at 4000
        // and 4700 on this listener, the second is dropped (700 < 1000); a third click at 5000
        // runs (1000 >= 1000).
        if (FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                || FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect) != vID
                || System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect) >= 1000L) {
            // State is recorded before the body runs, so a body that throws still counts as the
            // last click. The one-shot pass is cleared here.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect, false);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect, vID);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect, System.currentTimeMillis());

            try {
                onClickBody(dc, view, joinPoint);
            } catch (Throwable throwable) {
                // An exception from the body is printed and swallowed, so it never propagates back
                // into the view's click dispatch.
                throwable.printStackTrace();
            }
        } else {
            // A filtered click is only logged at debug level under the aspect's TAG.
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
        }
    }

    private static void preClinit() {
        // Builds the method signature that this listener's join point describes. Factory receives
        // it as strings.
        Factory factory = new Factory("CollectionListActivity.java", DeleteCancelClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.teachers.collect.view.activity.CollectionListActivity$8", "android.view.View", "view", "", "void"), 177);
    }

}
