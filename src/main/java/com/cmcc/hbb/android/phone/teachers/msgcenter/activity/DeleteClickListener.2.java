package com.cmcc.hbb.android.phone.teachers.msgcenter.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;
import com.hx.hbb.phone.widget.MaterialDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Handles the dialog's confirm button by closing the dialog and asking the presenter to delete.
 * The itemId and position are fixed when the dialog is built.
 */
class DeleteClickListener implements View.OnClickListener {
    final IntegralInteractiveActivity activity;
    final MaterialDialog dialog;
    final String itemId;
    final int position;
    /**
     * 单击事件 JoinPoint
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("IntegralInteractiveActivity.java", DeleteClickListener.class);
        clickJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION,
                factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.teachers.msgcenter.activity.IntegralInteractiveActivity$5",
                        "android.view.View", "v", "", "void"), 127);
    }

    @Override public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
        onClickAdvice(this, view, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * Ignores a repeated click on the same view within one second.
     */
    private static final void onClickAdvice(DeleteClickListener innerThis, View view, JoinPoint joinPoint,
            FastClickBlockAspect aspect, ProceedingJoinPoint point) {

        // The key is this listener's hash, so repeated taps on one confirm button share a key.
        int viewHashCode = point.getThis().hashCode();
        boolean isFastClick = false;
        boolean aspectOf = FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect);
        int lastViewHashCode = FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect);
        long sLastClickTime =
                FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect);
        long currentTime = System.currentTimeMillis();
        // Example: after an accepted tap at 5 000 ms, a tap at 5 400 is dropped. A quick double
        // tap therefore cannot send a second delete request.
        if (!aspectOf && lastViewHashCode == viewHashCode && currentTime - sLastClickTime < 1000L) {
            isFastClick = true;
        }

        if (isFastClick) {
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
        } else {
            // State is stored before the body runs, so a tap arriving while the request is pending
            // is still filtered.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect, false);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect, viewHashCode);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect, System.currentTimeMillis());
            try {
                // A Throwable from the body is printed and swallowed, so the click never crashes
                // the dispatcher.
                onClickBody(innerThis, view, point);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }

        }
    }

    DeleteClickListener(IntegralInteractiveActivity activity, MaterialDialog dialog, String itemId, int position) {
        this.activity = activity;
        this.dialog = dialog;
        this.itemId = itemId;
        this.position = position;
    }

    private static final void onClickBody(DeleteClickListener innerThis, View view, JoinPoint joinPoint) {
        // The dialog closes before the request, so it stays closed whether the delete succeeds or
        // fails.
        innerThis.dialog.dismiss();
        // MsgOptCallback is an inner class of the activity, so it is created through that
        // instance. It receives the result for this position.
        innerThis.activity.mMsgPresenter.delMsgItemById(innerThis.itemId, 15, innerThis.activity.new MsgOptCallback(innerThis.position), 1);
    }
}
