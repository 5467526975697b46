package com.cmcc.hbb.android.phone.teachers.index.adapter;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;
import com.cmcc.hbb.android.phone.teachers.index.model.MenuOption;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener for one menu item. It holds the adapter and the item captured at bind time, and
 * every click passes through FastClickBlockAspect first.
 */
class IndexMenuAdapter$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final IndexMenuAdapter this$0;
    final MenuOption val$itemData;

    static {
        ajc$preClinit();
    }

    /**
     * Builds the static join point describing onClick once for the class; every click shares it.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("IndexMenuAdapter.java", IndexMenuAdapter$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.cmcc.hbb.android.phone.teachers.index.adapter.IndexMenuAdapter$1",
                        "android.view.View", "v", "", "void"), 43);
    }

    IndexMenuAdapter$1(IndexMenuAdapter this$0, MenuOption menuOption) {
        this.this$0 = this$0;
        this.val$itemData = menuOption;
    }

    @Override
    public void onClick(View v) {
        // Each click gets its own join point carrying this listener and the clicked view.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
        onClick_aroundBody1$advice(this, v, point, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) point);
    }

    private static final void onClick_aroundBody0(IndexMenuAdapter$1 o, View v, JoinPoint point) {
        // With no listener set the click does nothing, yet the throttle below has already recorded
        // it.
        if (o.this$0.onOptionItemClickListener != null) {
            o.this$0.onOptionItemClickListener.onClick(o.val$itemData.getOrder());
        }
    }

    // Ignores a repeated click on the same listener within one second
    private static final void onClick_aroundBody1$advice(IndexMenuAdapter$1 o, View v, JoinPoint point,
            FastClickBlockAspect aspect, ProceedingJoinPoint proceedingPoint) {
        // The key is this listener object, and a new one is made per bind, so throttling applies
        // per bind rather than per view.
        int hashCode = proceedingPoint.getThis().hashCode();
        // A click is dropped only when fast clicks are not allowed, the same listener was clicked
        // last, and under 1000 ms have passed. For example, after a click at 0 ms, one at 999 ms
        // is dropped and one at 1000 ms passes.
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect)
                == hashCode && System.currentTimeMillis()
                - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect)
                < 1000L) {
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(),
                    "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
        } else {
            // Recorded before the listener runs, so a failing click still opens the window.
            // Fast-click permission lasts for one click only.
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
