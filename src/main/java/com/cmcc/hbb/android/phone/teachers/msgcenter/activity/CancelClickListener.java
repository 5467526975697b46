/*
 * Closes the delete-confirmation dialog when its cancel button is clicked, but only after a
 * fast-click check lets the click through. onClick wraps the click in a join point and passes it,
 * with the FastClickBlockAspect instance, to onClickAdvice. The advice reads and updates that
 * aspect's allow flag, last listener hash and last click time, and only then calls onClickBody.
 * The static join-point description is built when the class is initialized, so it exists before
 * the first click.
 */
package com.cmcc.hbb.android.phone.teachers.msgcenter.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;
import com.hx.hbb.phone.widget.MaterialDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CancelClickListener implements View.OnClickListener {
    final FamilyActivityActivity activity;
    /**
     * The dialog that owns this button; onClickBody dismisses it.
     */
    final MaterialDialog dialog;

    CancelClickListener(FamilyActivityActivity activity, MaterialDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        // This listener is passed as both this and target, with v as the only argument, so
        // getThis() in the advice returns this listener.
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        onClickAdvice(this, v, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
    // 把切面织入到onClick方法上
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
            // Runs after the field's null initializer above, because static initializers run in
            // text order; placed above the declaration, that null would overwrite the built value.
            ajc$preClinit();
    }
    // 同一视图 1 秒内的重复点击被忽略
    private static final void onClickAdvice(CancelClickListener outer, View v, JoinPoint joinPoint,
            FastClickBlockAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // The key is this listener's hash, not the view's, and it is compared with the one hash
        // the aspect stores for the last accepted click.
        int hashCode = proceedingJoinPoint.getThis().hashCode();
        // The click is dropped only when all three hold: the allow flag is off, the last accepted
        // click came from this same listener, and under 1000 ms have passed since then. Example:
        // accepted at t=0, a click at t=600 is dropped and one at t=1200 runs.
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect)
                == hashCode && System.currentTimeMillis()
                - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect)
                < 1000L) {
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(),
                    "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
        } else {
            // An accepted click clears the allow flag, so a set flag lets exactly one click skip
            // the check.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect,
                    false);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect,
                    hashCode);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect,
                    System.currentTimeMillis());
            // Any Throwable from the body is printed and swallowed here and does not reach the
            // view's click dispatch.
            try {
                onClickBody(outer, v, proceedingJoinPoint);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }
    private static final void onClickBody(CancelClickListener outer, View v, org.aspectj.lang.JoinPoint joinPoint) {
        // Only closes the dialog; nothing else changes.
        outer.dialog.dismiss();
    }
    private static void ajc$preClinit() {
        // Describes the execution of onClick using the source name and signature given here; the
        // description is built once per class load.
        Factory factory = new Factory("FamilyActivityActivity.java", CancelClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.teachers.msgcenter.activity.FamilyActivityActivity$4", "android.view.View", "v", "", "void"), 152);
    }
}
