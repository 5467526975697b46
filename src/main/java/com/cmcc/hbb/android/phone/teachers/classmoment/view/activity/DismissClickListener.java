/*
 * Click listener that dismisses a MaterialDialog owned by ClassGroupInfoActivity, running each
 * click through the FastClickBlockAspect filter first. onClick builds a join point for itself and
 * the clicked view. onClickWithFilter then uses the aspect's state to either drop the click or run
 * doClick. The aspect comes from aspectOf(), so its record of the last click is shared with every
 * other listener that uses it.
 */
package com.cmcc.hbb.android.phone.teachers.classmoment.view.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;
import com.hx.hbb.phone.widget.MaterialDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DismissClickListener implements View.OnClickListener {

    final ClassGroupInfoActivity activity;
    final MaterialDialog dialog;

    DismissClickListener(ClassGroupInfoActivity activity, MaterialDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * Static description of the onClick join point, built once when the class loads and reused for
     * every click.
     */
    private static JoinPoint.StaticPart staticPart = null;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        // The signature strings describe onClick taking one View and returning void, matching this
        // listener's own method.
        Factory factory = new Factory("ClassGroupInfoActivity.java", DismissClickListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.teachers.classmoment.view.activity.ClassGroupInfoActivity$6", "android.view.View", "view", "", "void"), 197);
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
        onClickWithFilter(this, view, joinPoint,
                FastClickBlockAspect.aspectOf(),
                (ProceedingJoinPoint) joinPoint);
    }

    // Drops a repeated click on the same view within one second
    private static final void onClickWithFilter(DismissClickListener self, View view, JoinPoint joinPoint,
                                                FastClickBlockAspect aspect,
                                                ProceedingJoinPoint proceedingJoinPoint) {
        // The key is the hash of the join point's this, which is the listener passed to makeJP,
        // not the clicked view.
        int viewHashCode = proceedingJoinPoint.getThis().hashCode();
        // Example: a click at 0 ms runs; a second at 600 ms from the same listener is dropped; one
        // at 1000 ms runs, since 1000 is not below 1000. A dropped click does not update the
        // stored time.
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect) == viewHashCode
                && System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect) < 1000) {
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
        } else {
            // A true isAllowFastClick lets one click through whatever its timing; it is cleared
            // here so later clicks are filtered again.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect, false);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect, viewHashCode);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect, System.currentTimeMillis());
            try {
                doClick(self, view, proceedingJoinPoint);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    private static final void doClick(DismissClickListener self, View view, JoinPoint joinPoint) {
        self.dialog.dismiss();
    }

}
