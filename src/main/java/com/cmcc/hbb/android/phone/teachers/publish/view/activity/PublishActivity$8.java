package com.cmcc.hbb.android.phone.teachers.publish.view.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * <p>
 * Title: PublishActivity$8.java
 * </p>
 * <p>
 * Description: 发布图文消息页面 错误信息对话框点击确定
 * </p>
 *
 */
class PublishActivity$8 implements android.view.View.OnClickListener {

	/**
	 * Confirm on the dialog shown when an image file is missing: closes the page without
	 * publishing. The dialog is not dismissed first.
	 */
	final com.cmcc.hbb.android.phone.teachers.publish.view.activity.PublishActivity activity;

	PublishActivity$8(final PublishActivity activity) {
		this.activity = activity;
	}

	private static final void onClickBody(final PublishActivity$8 listener, final android.view.View v, final JoinPoint thisJoinPoint) {
		listener.activity.finish();
	}

	 /**
	  * Filters repeat clicks. If fast clicks are off, the last accepted click was this listener,
	  * and it was under 1000 ms ago, the click is only logged. Otherwise the hash and time are
	  * stored, fast clicks are turned off, and the body runs. A throwable from it is printed and
	  * swallowed.
	  */
	 private static final void onClickAdvice(final PublishActivity$8 listener, final android.view.View view, final org.aspectj.lang.JoinPoint joinPoint, final com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect aspectOf, final ProceedingJoinPoint proceedingJoinPoint) {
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
     * Join point for this class's onClick, created once on class load.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("PublishActivity.java", PublishActivity$8.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.cmcc.hbb.android.phone.teachers.publish.view.activity.PublishActivity$8", "android.view.View", "v", "", "void"), 429);
    }

    @Override
    public void onClick(View view) {
        // Every click is routed through the filter above.
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
        onClickAdvice(this, view, joinPoint, FastClickBlockAspect.aspectOf(),
                (ProceedingJoinPoint) joinPoint);
    }
}
