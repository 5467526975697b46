/*
 * Handles taps on one adapter tile and passes the tile's bound position to the adapter's
 * OnItemClickListener, dropping rapid repeats. Each click builds an AspectJ join point from a
 * static part prepared once when the class loads. It then hands that join point, with the shared
 * FastClickBlockAspect instance, to onClickBlockingFastClicks. That method reads and writes the
 * aspect's last-click state (flag, key hash code, time), so the repeat check spans every listener
 * using the same aspect. Only a click that passes reaches performClick.
 */
package com.cmcc.hbb.android.phone.teachers.home.adapter;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class StudentListAdapterClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final StudentListAdapter adapter;
    final int position;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        // Runs once from the static block, so onClickStaticPart is set before any join point is
        // made.
        Factory factory = new Factory("StudentListAdapter.java", StudentListAdapterClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.cmcc.hbb.android.phone.teachers.home.adapter.StudentListAdapter$1", "android.view.View", "v", "",
                        "void"), 131);
    }

    StudentListAdapterClickListener(final StudentListAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        onClickBlockingFastClicks(this, v, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Ignores a repeated click on the same view within one second
    private static void onClickBlockingFastClicks(StudentListAdapterClickListener listener, View v, JoinPoint joinPoint,
            FastClickBlockAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // getThis() is this listener, so the key is the listener object, and each bind creates a
        // new listener.
        int hashCode = proceedingJoinPoint.getThis().hashCode();
        // A click is blocked only when fast clicks are not allowed, the key matches the last click
        // and under 1000 ms have passed. A second tap 400 ms after the first on the same listener
        // is dropped; one at 1200 ms goes through.
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect)
                == hashCode && System.currentTimeMillis()
                - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect)
                < 1000L) {
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(),
                    "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
        } else {
            // State is recorded before the click runs, so the next tap is measured from this one
            // even if the handler throws.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect,
                    false);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect,
                    hashCode);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect,
                    System.currentTimeMillis());
            try {
                performClick(listener, v, proceedingJoinPoint);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    private static void performClick(StudentListAdapterClickListener listener, View v, JoinPoint joinPoint) {
        // With no listener registered the tap is ignored. Position 0 is the class tile; any other
        // position is the student index + 1.
        if (listener.adapter.onItemClickListener != null) {
            listener.adapter.onItemClickListener.onItemClick(listener.position);
        }
    }
}
