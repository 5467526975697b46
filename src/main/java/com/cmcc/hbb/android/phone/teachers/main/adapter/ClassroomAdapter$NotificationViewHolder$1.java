package com.cmcc.hbb.android.phone.teachers.main.adapter;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;
import com.telvavex.hbb.data.main.responseentity.HomeAggregationEntity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Sends a read-block click to the adapter's option listener with code 7 and the bound position, if
 * it passes the fast-click filter.
 */
class ClassroomAdapter$NotificationViewHolder$1 implements View.OnClickListener {

    private static JoinPoint.StaticPart ajc$tjp_0;
    final ClassroomAdapter.NotificationViewHolder holder;
    final HomeAggregationEntity entity;
    final int position;

    static {
        ajc$preClinit();
    }

    /**
     * Builds the onClick join point once, when the class loads; every click reuses it.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("ClassroomAdapter.java", ClassroomAdapter$NotificationViewHolder$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.teachers.main.adapter.ClassroomAdapter$NotificationViewHolder$1", "android.view.View", "v", "", "void"), 360);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // Every click goes through the FastClickBlockAspect advice rather than calling onClickBody
        // directly.
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, v);
        onClickAdvice(this, v, makeJP, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) makeJP);
    }

    // Drops a repeated click on the same view within one second.
    private static final void onClickAdvice(ClassroomAdapter$NotificationViewHolder$1 listener, View v, JoinPoint joinPoint, FastClickBlockAspect fastClickBlockAspect, ProceedingJoinPoint proceedingJoinPoint) {
        // The key is this listener's hash, not the View's. The last key and time are shared by
        // every listener of the aspect.
        int view = proceedingJoinPoint.getThis().hashCode();
        // A click passes if fast clicks are allowed, if the key is new, or if 1000 ms or more have
        // passed. For example, clicks at 0 and 400 ms on one block: the second is dropped.
        if (FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect)
                || FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect) != view
                || System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect) >= 1000L) {
            // The allow flag is cleared on each click that passes. The key and time are saved
            // before the body runs, even if it then throws.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect, false);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect, view);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect, System.currentTimeMillis());
            try {
                onClickBody(listener, v, proceedingJoinPoint);
                return;
            } catch (Throwable th) {
                th.printStackTrace();
                return;
            }
        }
        KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
    }

    ClassroomAdapter$NotificationViewHolder$1(ClassroomAdapter.NotificationViewHolder notificationViewHolder, HomeAggregationEntity homeAggregationEntity, int i) {
        this.holder = notificationViewHolder;
        this.entity = homeAggregationEntity;
        this.position = i;
    }

    private static final void onClickBody(ClassroomAdapter$NotificationViewHolder$1 listener, View view, JoinPoint joinPoint) {
        // mOnItemOptListener is read at click time and must be set by then.
        listener.holder.adapter.mOnItemOptListener.onOpt(view, listener.entity, 7, listener.position);
    }
}
