package com.cmcc.hbb.android.phone.teachers.index.window;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click handler for the confirm button, guarded by the same FastClickBlockAspect state as the
 * cancel button.
 */
class YunpanDeletewin$4 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final YunpanDeletewin this$0;

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
        onClick_aroundBody1$advice(this, v, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static final void onClick_aroundBody1$advice(YunpanDeletewin$4 listener, View view, JoinPoint joinPoint, FastClickBlockAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // Keyed by this listener's hash. Because cancel uses a different listener, a cancel click
        // does not block a confirm within the same second.
        int hashCode = proceedingJoinPoint.getThis().hashCode();
        // 同一视图1秒内的重复点击被过滤
        if(!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect) && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect) == hashCode && System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect) < 1000L) {
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
        } else {
            // Clears isAllowFastClick and stores the hash and time before running the body, so a
            // repeat within 1000 ms is dropped even if the first call failed.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect, false);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect, hashCode);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect, System.currentTimeMillis());

            try {
                onClick_aroundBody0(listener, view, proceedingJoinPoint);
            } catch (Throwable e) {
                // Exceptions thrown by the confirm callback end here; they are printed and not
                // rethrown.
                e.printStackTrace();
            }
        }

    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("YunpanDeletewin.java", YunpanDeletewin$4.class);
        // Must run in the static block so ajc$tjp_0 is set before the first click builds a join
        // point.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.teachers.index.window.YunpanDeletewin$4", "android.view.View", "v", "", "void"), 86);
    }

    static {
        ajc$preClinit();
    }

    YunpanDeletewin$4(YunpanDeletewin deletewin) {
        this$0 = deletewin;
    }

    private static final void onClick_aroundBody0(YunpanDeletewin$4 listener, View view, JoinPoint joinPoint) {
        // With no listener set, the click is accepted but does nothing. The window stays open
        // either way.
        if(listener.this$0.mOnConfirmClickListener != null) {
            listener.this$0.mOnConfirmClickListener.onConfirm();
        }

    }
}
