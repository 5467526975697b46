package com.cmcc.hbb.android.phone.teachers.contacts.view.activity;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;

/**
 * Save button listener. onClick sends each click through onClickAdvice, which may drop it, and
 * only then does onClickBody run.
 */
class EditTagActivity$3 implements android.view.View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final com.cmcc.hbb.android.phone.teachers.contacts.view.activity.EditTagActivity this$0;
    
    EditTagActivity$3(com.cmcc.hbb.android.phone.teachers.contacts.view.activity.EditTagActivity activity) {
        super();
        this.this$0 = activity;
    }
    
    final static void onClickBody(com.cmcc.hbb.android.phone.teachers.contacts.view.activity.EditTagActivity$3 listener, android.view.View view, org.aspectj.lang.JoinPoint joinPoint) {
        // With no network, no request is made and only the no-network dialog appears.
        if(com.telvavex.hbb.android.common.utils.NetworkUtils.isNetworkAvailable(listener.this$0)) {
            String name = listener.this$0.editName.getText().toString().trim();
            // Bound until DESTROY, so the request stream ends when the activity is destroyed.
            com.cmcc.hbb.android.phone.teachers.contacts.presenter.EditTagPresenter presenter = new com.cmcc.hbb.android.phone.teachers.contacts.presenter.EditTagPresenter(listener.this$0.bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY));
            if(listener.this$0.childName != null) {
                listener.this$0.dialog.show(listener.this$0.getString(com.cmcc.hbb.android.phone.teachers.R.string.action_saving));
                // Edit mode renames tagId under parentId. The name is trimmed, then passed through
                // trimAll to match the watcher's check.
                presenter.editTag(listener.this$0.new EditTagCallBack(), listener.this$0.parentId, listener.this$0.tagId, com.telvavex.hbb.android.common.utils.StringUtils.trimAll(name));
            } else {
                // Sends the score text without its first character; for example, "+1" becomes "1".
                // An empty score text throws StringIndexOutOfBoundsException, which onClickAdvice
                // catches and prints, so no request is sent.
                String score = listener.this$0.editScore.getText().toString().substring(1, listener.this$0.editScore.getText().length());
                listener.this$0.dialog.show(listener.this$0.getString(com.cmcc.hbb.android.phone.teachers.R.string.action_creating));
                presenter.addTag(listener.this$0.new AddTagCallBack(), listener.this$0.parentId, listener.this$0.type, com.telvavex.hbb.android.common.utils.StringUtils.trimAll(name), score);
            }
        } else {
            com.hx.hbb.phone.hbbcommonlibrary.utils.DialogUtils.showNoNetworkDialog(listener.this$0);
        }
    }
    
    private static void initJoinPoints() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("EditTagActivity.java", com.cmcc.hbb.android.phone.teachers.contacts.view.activity.EditTagActivity$3.class);
        com.cmcc.hbb.android.phone.teachers.contacts.view.activity.EditTagActivity$3.clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.teachers.contacts.view.activity.EditTagActivity$3", "android.view.View", "v", "", "void"), 181);
    }
    
    public void onClick(android.view.View view) {
        // This listener is the join point's target, and its hashCode identifies the click source
        // in the throttle.
        org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(com.cmcc.hbb.android.phone.teachers.contacts.view.activity.EditTagActivity$3.clickJoinPoint, this, this, view);
        com.cmcc.hbb.android.phone.teachers.contacts.view.activity.EditTagActivity$3.onClickAdvice(this, view, joinPoint, com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect.aspectOf(), (org.aspectj.lang.ProceedingJoinPoint)joinPoint);
    }
    
    static {
        // The static initialiser builds clickJoinPoint on class load, before any click can use it.
        com.cmcc.hbb.android.phone.teachers.contacts.view.activity.EditTagActivity$3.initJoinPoints();
    }
    
    
    // Ignores a repeated click on the same listener within one second.
    private final static void onClickAdvice(com.cmcc.hbb.android.phone.teachers.contacts.view.activity.EditTagActivity$3 listener, android.view.View view, org.aspectj.lang.JoinPoint joinPoint, com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect aspect, org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint) {
        // Throttle state lives in the single aspect from aspectOf() and is shared by every
        // listener. A click on another listener in between restarts the window. For example,
        // clicks at 0 ms and 600 ms run once, and a click at 1000 ms runs again.
        int hashCode = proceedingJoinPoint.getThis().hashCode();
        if(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                || FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect) != hashCode
                || System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect) >= 1000L) {
            // isAllowFastClick lets exactly one click through and is cleared here. The time is
            // recorded only for clicks that pass.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect, false);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect, hashCode);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect, System.currentTimeMillis());
            try {
                // Any Throwable from the body is printed and swallowed, so it never reaches the
                // view.
                com.cmcc.hbb.android.phone.teachers.contacts.view.activity.EditTagActivity$3.onClickBody(listener, view, proceedingJoinPoint);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } else {
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
        }
    }
}
