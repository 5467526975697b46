package com.cmcc.hbb.android.phone.teachers.index.adapter;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener for one row. It holds the adapter and the position captured at bind time, and
 * every click passes through FastClickBlockAspect before reaching the adapter's listener.
 */
class ClassMenuAdapter$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final ClassMenuAdapter this$0;
    final int val$position;

    static {
        ajc$preClinit();
    }

    /**
     * Builds the static join point describing onClick once for the class; every click shares it.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("ClassMenuAdapter.java", ClassMenuAdapter$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.cmcc.hbb.android.phone.teachers.index.adapter.ClassMenuAdapter$1",
                        "android.view.View", "view", "", "void"), 69);
    }

    ClassMenuAdapter$1(ClassMenuAdapter this$0, int i) {
        this.this$0 = this$0;
        this.val$position = i;
    }

    @Override
    public void onClick(View v) {
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
        onClick_aroundBody1$advice(this, v, point, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) point);
    }

    private static final void onClick_aroundBody0(ClassMenuAdapter$1 o, View v, JoinPoint point) {
        o.this$0.onItemSelectedListener.selected(o.val$position);
    }

    // Ignores a repeated click on the same listener within one second
    private static final void onClick_aroundBody1$advice(ClassMenuAdapter$1 o, View v, JoinPoint point,
            FastClickBlockAspect aspect, ProceedingJoinPoint proceedingPoint) {
        // The key is this listener object, not the view. getView makes a new listener per bind, so
        // a rebound row is not throttled against its earlier click.
        int hashCode = proceedingPoint.getThis().hashCode();
        // A click is dropped only when three things hold: fast clicks are not allowed, the same
        // listener was clicked last, and under 1000 ms have passed. For example, with clicks at 0
        // and 800 ms the second is dropped. A third at 1200 ms passes, because dropped clicks
        // leave the stored time at 0.
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect)
                == hashCode && System.currentTimeMillis()
                - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect)
                < 1000L) {
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(),
                    "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
        } else {
            // State is recorded before the listener runs, so a click whose listener throws still
            // opens the one-second window. Fast-click permission is cleared here, so it covers a
            // single click only.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect,
                    false);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect,
                    hashCode);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect,
                    System.currentTimeMillis());
            // Anything the listener throws is printed and swallowed.
            try {
                onClick_aroundBody0(o, v, proceedingPoint);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }
}
