package com.cmcc.hbb.android.phone.teachers.contacts.view.activity;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;

/**
 * Confirm button of the delete dialog. Clicks pass through the shared throttle, so a fast double
 * tap sends at most one delete.
 */
class EditTagActivity$6 implements android.view.View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final com.cmcc.hbb.android.phone.teachers.contacts.view.activity.EditTagActivity this$0;
    final com.hx.hbb.phone.widget.MaterialDialog val$materialDialog;

    EditTagActivity$6(com.cmcc.hbb.android.phone.teachers.contacts.view.activity.EditTagActivity activity, com.hx.hbb.phone.widget.MaterialDialog dialog) {
        super();
        this.this$0 = activity;
        this.val$materialDialog = dialog;
    }

    final static void onClickBody(com.cmcc.hbb.android.phone.teachers.contacts.view.activity.EditTagActivity$6 listener, android.view.View view, org.aspectj.lang.JoinPoint joinPoint) {
        listener.val$materialDialog.dismiss();
        // The loading dialog is shown before the request and dismissed by DelTagCallBack on either
        // outcome.
        listener.this$0.dialog.show(listener.this$0.getString(com.cmcc.hbb.android.phone.teachers.R.string.action_deleting));
        // Deletes by tagId alone. The presenter is bound until DESTROY, so the request stream ends
        // with the activity.
        new com.cmcc.hbb.android.phone.teachers.contacts.presenter.EditTagPresenter(listener.this$0.bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY)).delTag(listener.this$0.new DelTagCallBack(), listener.this$0.tagId);
    }

    private static void initJoinPoints() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("EditTagActivity.java", com.cmcc.hbb.android.phone.teachers.contacts.view.activity.EditTagActivity$6.class);
        com.cmcc.hbb.android.phone.teachers.contacts.view.activity.EditTagActivity$6.clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.teachers.contacts.view.activity.EditTagActivity$6", "android.view.View", "v", "", "void"), 264);
    }

    public void onClick(android.view.View view) {
        // This listener is the join point's target, and its hashCode is the throttle key.
        org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(com.cmcc.hbb.android.phone.teachers.contacts.view.activity.EditTagActivity$6.clickJoinPoint, this, this, view);
        com.cmcc.hbb.android.phone.teachers.contacts.view.activity.EditTagActivity$6.onClickAdvice(this, view, joinPoint, com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect.aspectOf(), (org.aspectj.lang.ProceedingJoinPoint)joinPoint);
    }

    static {
        // clickJoinPoint is set on class load, before the first onClick needs it.
        com.cmcc.hbb.android.phone.teachers.contacts.view.activity.EditTagActivity$6.initJoinPoints();
    }


    // Ignores a repeated click on the same listener within one second.
    private final static void onClickAdvice(com.cmcc.hbb.android.phone.teachers.contacts.view.activity.EditTagActivity$6 listener, android.view.View view, org.aspectj.lang.JoinPoint joinPoint, com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect aspect, org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint) {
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
                com.cmcc.hbb.android.phone.teachers.contacts.view.activity.EditTagActivity$6.onClickBody(listener, view, proceedingJoinPoint);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } else {
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
        }
    }

}
