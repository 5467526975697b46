package com.cmcc.hbb.android.phone.teachers.main.adapter;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;
import com.telvavex.hbb.data.main.responseentity.HomeAggregationEntity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Sends a transmit-view click to the adapter's option listener with code 1 and the bound position,
 * if it passes the fast-click filter.
 */
class ClassroomAdapter$ClassroomViewHolder$1 implements View.OnClickListener {

    private static JoinPoint.StaticPart ajc$tjp_0;
    final ClassroomAdapter.ClassroomViewHolder holder;
    final HomeAggregationEntity entity;
    final int position;

    static {
        ajc$preClinit();
    }

    /**
     * Builds the onClick join point once, when the class loads; every click reuses it.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("ClassroomAdapter.java", ClassroomAdapter$ClassroomViewHolder$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.teachers.main.adapter.ClassroomAdapter$ClassroomViewHolder$1", "android.view.View", "v", "", "void"), 289);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // Every click goes through the FastClickBlockAspect advice rather than calling onClickBody
        // directly.
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, v);
        onClickAdvice(this, v, makeJP, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) makeJP);
    }

    // Drops a repeated click on the same view within one second.
    private static final void onClickAdvice(ClassroomAdapter$ClassroomViewHolder$1 listener, View v, JoinPoint joinPoint, FastClickBlockAspect fastClickBlockAspect, ProceedingJoinPoint proceedingJoinPoint) {
        // The key is the hash of this listener, not of the View. The last key and time live in the
        // aspect and are shared by every listener that uses it.
        int view = proceedingJoinPoint.getThis().hashCode();
        // A click passes if fast clicks are allowed, if the key differs from the last key, or if
        // at least 1000 ms have passed. For example, clicks at 0 and 600 ms on one listener: the
        // second is dropped. A click at 1000 ms passes.
        if (FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect)
                || FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect) != view
                || System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect) >= 1000L) {
            // The allow flag is cleared on every click that passes. The key and time are saved
            // before the body runs, so a body that throws still starts the window.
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

    ClassroomAdapter$ClassroomViewHolder$1(ClassroomAdapter.ClassroomViewHolder classroomViewHolder, HomeAggregationEntity homeAggregationEntity, int i) {
        this.holder = classroomViewHolder;
        this.entity = homeAggregationEntity;
        this.position = i;
    }

    private static final void onClickBody(ClassroomAdapter$ClassroomViewHolder$1 listener, View view, JoinPoint joinPoint) {
        // mOnItemOptListener is read at click time, so it must be set before the first click.
        listener.holder.adapter.mOnItemOptListener.onOpt(view, listener.entity, 1, listener.position);
    }
}
