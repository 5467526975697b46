/*
 * Retries loading the message list when the empty view's reload button is clicked, after the
 * fast-click filter lets the click through. onClick wraps the click in a join point and hands it,
 * with the FastClickBlockAspect instance, to onClickAdvice. onClickAdvice checks and updates the
 * aspect's allow flag, last listener hash and last click time. Only accepted clicks reach
 * onClickBody, which shows the loading state and calls the activity's refreshData.
 */
package com.cmcc.hbb.android.phone.teachers.msgcenter.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ReloadClickListener implements View.OnClickListener {
    final FamilyActivityActivity activity;

    ReloadClickListener(FamilyActivityActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        // The same listener object is both this and target; the advice uses it to key the repeat
        // check.
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        onClickAdvice(this, v, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
    // 把切面织入到onClick方法上
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
            // Must run after the null initializer of clickJoinPoint, since static initialization
            // follows the text order.
            ajc$preClinit();
    }
    // 同一视图 1 秒内的重复点击被忽略
    private static final void onClickAdvice(ReloadClickListener outer, View v, JoinPoint joinPoint,
            FastClickBlockAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // The stored hash is shared with every other listener that goes through this aspect, so a
        // click on another listener replaces it and lifts the block for this one.
        int hashCode = proceedingJoinPoint.getThis().hashCode();
        // A click is ignored when the allow flag is off, the last accepted click came from this
        // listener, and less than 1000 ms have passed. Example: accepted at t=0, a retry at t=400
        // only logs, and a retry at t=1000 runs because 1000 is not below 1000.
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect)
                == hashCode && System.currentTimeMillis()
                - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect)
                < 1000L) {
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(),
                    "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
        } else {
            // Clearing the flag means a set flag lets through only the next accepted click.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect,
                    false);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect,
                    hashCode);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect,
                    System.currentTimeMillis());
            // Errors from the reload are printed and swallowed rather than passed back to the
            // view.
            try {
                onClickBody(outer, v, proceedingJoinPoint);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }
    private static final void onClickBody(ReloadClickListener outer, View v, org.aspectj.lang.JoinPoint joinPoint) {
        // The loading state is shown before the request, so the empty view with its button is
        // replaced until CenterMsgCallback reports a result.
        outer.activity.mEmptyLayout.showLoading();
        outer.activity.refreshData();
    }
    private static void ajc$preClinit() {
        // Creates the static description of onClick once per class load for all later join points.
        Factory factory = new Factory("FamilyActivityActivity.java", ReloadClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.teachers.msgcenter.activity.FamilyActivityActivity$2", "android.view.View", "v", "", "void"), 88);
    }
}
