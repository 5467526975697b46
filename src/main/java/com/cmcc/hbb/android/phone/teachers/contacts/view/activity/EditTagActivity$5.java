package com.cmcc.hbb.android.phone.teachers.contacts.view.activity;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;

/**
 * Cancel button of the unsaved-changes dialog. Clicks pass through the shared throttle first.
 */
class EditTagActivity$5 implements android.view.View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final com.cmcc.hbb.android.phone.teachers.contacts.view.activity.EditTagActivity this$0;
    final com.hx.hbb.phone.widget.MaterialDialog val$materialDialog;

    EditTagActivity$5(com.cmcc.hbb.android.phone.teachers.contacts.view.activity.EditTagActivity activity, com.hx.hbb.phone.widget.MaterialDialog dialog) {
        super();
        this.this$0 = activity;
        this.val$materialDialog = dialog;
    }

    final static void onClickBody(com.cmcc.hbb.android.phone.teachers.contacts.view.activity.EditTagActivity$5 listener, android.view.View view, org.aspectj.lang.JoinPoint joinPoint) {
        // Only closes the dialog. The activity and the typed name stay as they are.
        listener.val$materialDialog.dismiss();
    }

    private static void initJoinPoints() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("EditTagActivity.java", com.cmcc.hbb.android.phone.teachers.contacts.view.activity.EditTagActivity$5.class);
        com.cmcc.hbb.android.phone.teachers.contacts.view.activity.EditTagActivity$5.clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.teachers.contacts.view.activity.EditTagActivity$5", "android.view.View", "v", "", "void"), 249);
    }

    public void onClick(android.view.View view) {
        // This listener is the join point's target, and its hashCode is the throttle key.
        org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(com.cmcc.hbb.android.phone.teachers.contacts.view.activity.EditTagActivity$5.clickJoinPoint, this, this, view);
        com.cmcc.hbb.android.phone.teachers.contacts.view.activity.EditTagActivity$5.onClickAdvice(this, view, joinPoint, com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect.aspectOf(), (org.aspectj.lang.ProceedingJoinPoint)joinPoint);
    }

    static {
        // clickJoinPoint is set on class load, before the first onClick needs it.
        com.cmcc.hbb.android.phone.teachers.contacts.view.activity.EditTagActivity$5.initJoinPoints();
    }


    // Ignores a repeated click on the same listener within one second.
    private final static void onClickAdvice(com.cmcc.hbb.android.phone.teachers.contacts.view.activity.EditTagActivity$5 listener, android.view.View view, org.aspectj.lang.JoinPoint joinPoint, com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect aspect, org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint) {
        // Uses the same state as every other throttled listener. A click on a different listener
        // resets the one-second window.
        int hashCode = proceedingJoinPoint.getThis().hashCode();
        if(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                || FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect) != hashCode
                || System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect) >= 1000L) {
            // The one-shot allow flag is cleared, and time is recorded only when the click runs.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect, false);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect, hashCode);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect, System.currentTimeMillis());
            try {
                // Exceptions from the body are printed, not rethrown.
                com.cmcc.hbb.android.phone.teachers.contacts.view.activity.EditTagActivity$5.onClickBody(listener, view, proceedingJoinPoint);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } else {
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
        }
    }
}
