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
 * Title: PublishActivity$5.java
 * </p>
 * <p>
 * Description: 发布图文消息页面 对话框取消
 * </p>
 *
 */
class PublishActivity$5 implements android.view.View.OnClickListener {

	/**
	 * Cancel in the quit dialog: only dismisses it, and the text and images stay on the page.
	 */
	final com.cmcc.hbb.android.phone.teachers.publish.view.activity.PublishActivity activity;
	final com.hx.hbb.phone.widget.MaterialDialog dialog;

	PublishActivity$5(final PublishActivity activity, final MaterialDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	private static final void onClickBody(final PublishActivity$5 listener, final android.view.View v, final JoinPoint thisJoinPoint) {
		listener.dialog.dismiss();
	}

	 /**
	  * A click is dropped when fast clicks are off, this listener was the last one accepted, and
	  * less than 1000 ms have passed. An accepted click stores this listener's hash and the time,
	  * turns fast clicks off, then runs the body. Any throwable from the body is printed, not
	  * rethrown.
	  */
	 private static final void onClickAdvice(final PublishActivity$5 listener, final android.view.View view, final org.aspectj.lang.JoinPoint joinPoint, final com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect aspectOf, final ProceedingJoinPoint proceedingJoinPoint) {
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
     * Describes the onClick signature for the join point; it is set once when the class loads.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("PublishActivity.java", PublishActivity$5.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.cmcc.hbb.android.phone.teachers.publish.view.activity.PublishActivity$5", "android.view.View", "v", "", "void"), 338);
    }

    @Override
    public void onClick(View view) {
        // Clicks always pass through the filter rather than calling the body straight away.
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
        onClickAdvice(this, view, joinPoint, FastClickBlockAspect.aspectOf(),
                (ProceedingJoinPoint) joinPoint);
    }
}
