package com.cmcc.hbb.android.phone.teachers.checkin.adapter;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Tap handler for one row's check-in button. Repeat taps on the same listener within one second
 * are dropped.
 */
class HomeRecyclerAdapter$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final HomeRecyclerAdapter this$0;
    final HomeRecyclerAdapter.HomeRecyclerViewholder val$holder;
    final int val$position;

    static {
        ajc$preClinit();
    }

    /**
     * Builds the onClick join point description once, at class initialisation, and reuses it for
     * every click.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("HomeRecyclerAdapter.java", HomeRecyclerAdapter$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.teachers.checkin.adapter.HomeRecyclerAdapter$1", "android.view.View", "v", "", "void"), 95);
    }

    HomeRecyclerAdapter$1(HomeRecyclerAdapter this$0, HomeRecyclerAdapter.HomeRecyclerViewholder homeRecyclerViewholder, int i) {
        this.this$0 = this$0;
        this.val$holder = homeRecyclerViewholder;
        this.val$position = i;
    }

    @Override
    public void onClick(View v) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, v);
        onClick_aroundBody1$advice(this, v, makeJP, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) makeJP);
    }

    private static final void onClick_aroundBody0(HomeRecyclerAdapter$1 this_, View v, JoinPoint joinPoint) {
        // The button advances its own state and returns it. The model is updated to match, then
        // only that row is redrawn.
        int changeStatus = this_.val$holder.sign.changeStatus();
        this_.this$0.list.get(this_.val$position).setStatus(changeStatus);
        this_.this$0.notifyItemChanged(this_.val$position);
    }

    private static final void onClick_aroundBody1$advice(HomeRecyclerAdapter$1 homeRecyclerAdapter_1, View v, JoinPoint joinPoint, FastClickBlockAspect fastClickBlockAspect, ProceedingJoinPoint joinPoint2) {
        // This is the identity of the listener object, not of the clicked view. Every bind creates
        // a new listener.
        int hashCode = ((Object) joinPoint2.getThis()).hashCode();
        // Proceeds if fast clicks are allowed once, or the click comes from a different listener
        // than the last accepted one, or at least 1000 ms have passed since that click.
        if (FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect) || FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect) != hashCode || System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect) >= 1000) {
            // The allowance is used up, and the hash and time are stored before the body runs, so
            // a failing body still starts the one-second window.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect, false);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect, hashCode);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect, System.currentTimeMillis());
            try {
                onClick_aroundBody0(homeRecyclerAdapter_1, v, joinPoint2);
            } catch (Throwable th) {
                th.printStackTrace();
            }
        } else {
            // Dropped clicks are only logged.
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
        }
    }
}
