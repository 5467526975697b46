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
 * Title: PublishActivity$9.java
 * </p>
 * <p>
 * Description: 发布图文消息页面 移动网络确认对话框中的“取消”
 * </p>
 *
 */
class PublishActivity$9 implements android.view.View.OnClickListener {

	/**
	 * "Cancel" in the mobile network dialog: nothing is published until the done button is pressed
	 * again. The click flag was already cleared when the dialog opened.
	 */
	final com.cmcc.hbb.android.phone.teachers.publish.view.activity.PublishActivity activity;
	final com.hx.hbb.phone.widget.MaterialDialog dialog;

	PublishActivity$9(final PublishActivity activity, final MaterialDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	private static final void onClickBody(final PublishActivity$9 listener, final android.view.View v, final JoinPoint thisJoinPoint) {
		{
			//取消继续发送
			listener.dialog.dismiss();
			// Allows the next done press to prompt again.
			listener.activity.mIsAlreadyShowNetworkDialog = false;
			// Keeps batches that finish later from publishing, since startPublish returns while
			// this is false.
			listener.activity.mIsCanDirectPublish = false;
		}
	}

	 /**
	  * The click is ignored if fast clicks are off, it comes from the same listener as the last
	  * accepted one, and under 1000 ms have passed. Otherwise this listener and the time are
	  * stored, fast clicks are turned off, and the body runs. Any throwable is printed and not
	  * passed on.
	  */
	 private static final void onClickAdvice(final PublishActivity$9 listener, final android.view.View view, final org.aspectj.lang.JoinPoint joinPoint, final com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect aspectOf, final ProceedingJoinPoint proceedingJoinPoint) {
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
     * The onClick join point for this class, built once when the class loads.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("PublishActivity.java", PublishActivity$9.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.cmcc.hbb.android.phone.teachers.publish.view.activity.PublishActivity$9", "android.view.View", "v", "", "void"), 475);
    }

    @Override
    public void onClick(View view) {
        // Clicks go through the filter, never to the body directly.
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
        onClickAdvice(this, view, joinPoint, FastClickBlockAspect.aspectOf(),
                (ProceedingJoinPoint) joinPoint);
    }
}
