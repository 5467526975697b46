package com.cmcc.hbb.android.phone.teachers.publish.view.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;
import com.hx.hbb.phone.widget.MaterialDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * <p>
 * Title: PublishActivity$10.java
 * </p>
 * <p>
 * Description: 发布图文消息页面 移动网络确认对话框中的“继续上传”
 * </p>
 *
 */
class PublishActivity$10 implements android.view.View.OnClickListener {

	/**
	 * "Continue upload" in the mobile network dialog: dismisses the dialog and publishes with the
	 * text captured when the dialog opened.
	 */
	final com.cmcc.hbb.android.phone.teachers.publish.view.activity.PublishActivity activity;
	final com.hx.hbb.phone.widget.MaterialDialog dialog;
	final java.lang.String text;

	PublishActivity$10(final PublishActivity activity, final MaterialDialog dialog, final String text) {
		this.activity = activity;
		this.dialog = dialog;
		this.text = text;
	}

	private static final void onClickBody(final PublishActivity$10 listener, final android.view.View v, final JoinPoint thisJoinPoint) {
		{
			listener.dialog.dismiss();
			// Both flags must be true or startPublish returns early. mIsAlreadyShowNetworkDialog
			// stays true, so compress callbacks do not prompt again.
			listener.activity.mIsClickPublishBtnAndCheckPass = true;
			listener.activity.mIsCanDirectPublish = true;
			listener.activity.startPublish(listener.text);
		}
	}

	 /**
	  * Drops a click if fast clicks are not allowed, it comes from the same listener, and it comes
	  * within 1000 ms of the last accepted one. Otherwise it records the listener and the time,
	  * turns fast clicks off, and runs the body. Anything the body throws is printed and
	  * swallowed.
	  */
	 private static final void onClickAdvice(final PublishActivity$10 listener, final android.view.View view, final org.aspectj.lang.JoinPoint joinPoint, final com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect aspectOf, final ProceedingJoinPoint proceedingJoinPoint) {
        // The hash is of this listener, not of the clicked view.
        int hashCode = proceedingJoinPoint.getThis().hashCode();
        if(!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspectOf)
                && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspectOf) == hashCode
                && (System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspectOf)) < 1000){
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
        } else {
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspectOf, false);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspectOf, hashCode);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspectOf, System.currentTimeMillis());
            try {
                onClickBody(listener, view, proceedingJoinPoint);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }
    /**
     * Built once per class in the static block and reused for every click.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("PublishActivity.java", PublishActivity$10.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.cmcc.hbb.android.phone.teachers.publish.view.activity.PublishActivity$10", "android.view.View", "v", "", "void"), 463);
    }

    @Override
    public void onClick(View view) {
        // Every click goes through the filter; the body never runs directly.
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
        onClickAdvice(this, view, joinPoint, FastClickBlockAspect.aspectOf(),
                (ProceedingJoinPoint) joinPoint);
    }
}
