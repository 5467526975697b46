/*
 * Handles the OK button of the delete-confirmation dialog: it closes the dialog and asks the
 * activity's presenter to delete one push message. The click first passes through onClickAdvice,
 * which uses the FastClickBlockAspect's shared allow flag, last listener hash and last click time
 * to drop repeats. onClickBody runs only for accepted clicks. Its result comes back through a
 * MsgDelCallback, which removes the item from the list on success.
 */
package com.cmcc.hbb.android.phone.teachers.msgcenter.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;
import com.hx.hbb.phone.widget.MaterialDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DeleteClickListener implements View.OnClickListener {
    /**
     * Identifies the message to delete; it is sent to the presenter and later matched by the
     * callback when removing the row.
     */
    final String itemId;
    /**
     * Passed together with itemId both to the delete request and to the callback that removes the
     * matching item.
     */
    final long operatorAt;
    final FamilyActivityActivity activity;
    final MaterialDialog dialog;

    DeleteClickListener(FamilyActivityActivity activity, MaterialDialog dialog, String itemId, long operatorAt) {
        this.activity = activity;
        this.dialog = dialog;
        this.itemId = itemId;
        this.operatorAt = operatorAt;
    }

    @Override
    public void onClick(View v) {
        // The join point carries this listener and the clicked view; the advice reads the listener
        // back through getThis().
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        onClickAdvice(this, v, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // 把切面织入到onClick方法上
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        // Fills clickJoinPoint at class load; it must follow the field's null initializer, or that
        // initializer would reset it.
        ajc$preClinit();
    }

    // 同一视图 1 秒内的重复点击被忽略
    private static final void onClickAdvice(DeleteClickListener outer, View v, JoinPoint joinPoint,
            FastClickBlockAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // The hash identifies this listener instance. Two dialogs create two listeners, and each
        // is tracked on its own.
        int hashCode = proceedingJoinPoint.getThis().hashCode();
        // A repeat is dropped only if fast clicks are not allowed, the same listener was last
        // accepted, and fewer than 1000 ms have passed. Example: accepted at t=0, clicked again at
        // t=999 → dropped. A dropped click does not update the stored time, so the window still
        // ends at t=1000.
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect)
                == hashCode && System.currentTimeMillis()
                - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect)
                < 1000L) {
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(),
                    "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
        } else {
            // Records this click as the last accepted one before running the body, so a second tap
            // during the delete request is filtered.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect,
                    false);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect,
                    hashCode);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect,
                    System.currentTimeMillis());
            // A Throwable from dismissing or from starting the delete is printed and not rethrown.
            try {
                onClickBody(outer, v, proceedingJoinPoint);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    private static final void onClickBody(DeleteClickListener outer, View v, org.aspectj.lang.JoinPoint joinPoint) {
        // The dialog is closed first. The delete then goes through the presenter, and the result
        // reaches MsgDelCallback on the activity, which is built with the same id and time.
        outer.dialog.dismiss();
        //确认删除此条推送
        outer.activity.mPresenter.deletePushMsg(outer.itemId, outer.operatorAt, outer.activity.new MsgDelCallback(outer.itemId, outer.operatorAt));
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("FamilyActivityActivity.java", DeleteClickListener.class);
        // Builds the static description of onClick used by every join point this class creates.
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.teachers.msgcenter.activity.FamilyActivityActivity$5", "android.view.View", "v", "", "void"), 143);
    }
}
