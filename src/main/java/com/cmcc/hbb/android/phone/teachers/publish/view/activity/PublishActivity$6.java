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
 * Title: PublishActivity$6.java
 * </p>
 * <p>
 * Description: 发布图文消息页面 对话框确定
 * </p>
 *
 */
class PublishActivity$6 implements android.view.View.OnClickListener {

	/**
	 * Confirm in the quit dialog: closes the dialog and then the page, discarding the entered text
	 * and chosen images.
	 */
	final com.cmcc.hbb.android.phone.teachers.publish.view.activity.PublishActivity activity;
	final com.hx.hbb.phone.widget.MaterialDialog dialog;

	PublishActivity$6(final PublishActivity activity, final MaterialDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	private static final void onClickBody(final PublishActivity$6 listener, final android.view.View v, final JoinPoint thisJoinPoint) {
		listener.dialog.dismiss();
		listener.activity.finish();
	}

	 /**
	  * Same filter as the other dialog buttons. A repeat click from this listener within 1000 ms
	  * is only logged while fast clicks are off. An accepted click updates the stored hash and
	  * time and turns fast clicks off before the body runs. A throwable from the body is printed
	  * and does not reach the caller.
	  */
	 private static final void onClickAdvice(final PublishActivity$6 listener, final android.view.View view, final org.aspectj.lang.JoinPoint joinPoint, final com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect aspectOf, final ProceedingJoinPoint proceedingJoinPoint) {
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
     * Static join point for onClick, made once in the static block below.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("PublishActivity.java", PublishActivity$6.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.cmcc.hbb.android.phone.teachers.publish.view.activity.PublishActivity$6", "android.view.View", "v", "", "void"), 332);
    }

    @Override
    public void onClick(View view) {
        // The body is reached only through the filter, so a fast double tap finishes the page
        // once.
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
        onClickAdvice(this, view, joinPoint, FastClickBlockAspect.aspectOf(),
                (ProceedingJoinPoint) joinPoint);
    }
}
