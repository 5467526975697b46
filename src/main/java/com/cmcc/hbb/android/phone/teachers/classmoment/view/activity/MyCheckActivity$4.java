package com.cmcc.hbb.android.phone.teachers.classmoment.view.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MyCheckActivity$4 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    final MyCheckActivity activity;

    MyCheckActivity$4(MyCheckActivity activity) {
        this.activity = activity;
    }

    static {
		initJoinPoints();
	}

	private static void initJoinPoints() {
		Factory factory = new Factory("MyCheckActivity.java", MyCheckActivity$4.class);
		onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.teachers.classmoment.view.activity.MyCheckActivity$4", "android.view.View", "v", "", "void"), 107);
	}

	@Override
	public void onClick(android.view.View v) {
		JoinPoint makeJP = Factory.makeJP(onClickJoinPoint, this, this, v);
		onClick_aroundBody1$advice(this, v, makeJP, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) makeJP);
	}

	private static final void onClick_aroundBody0(MyCheckActivity$4 listener, android.view.View v, JoinPoint joinPoint) {
		listener.activity.emptyLayout.showLoading();
        listener.activity.getData();
    }

	private static final void onClick_aroundBody1$advice(MyCheckActivity$4 listener, android.view.View v, JoinPoint joinPoint, FastClickBlockAspect aspectOf, ProceedingJoinPoint proceedingJoinPoint) {
		int hashCode = proceedingJoinPoint.getThis().hashCode();
		// Drop a repeated click on the same view within one second
		if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspectOf)
				&& FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspectOf) == hashCode
				&& System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspectOf) < 1000L) {
			KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
			return;
		}
		FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspectOf, false);
		FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspectOf, hashCode);
		FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspectOf, System.currentTimeMillis());
		try {
			onClick_aroundBody0(listener, v, proceedingJoinPoint);
		} catch (Throwable th) {
			th.printStackTrace();
		}
	}
}
