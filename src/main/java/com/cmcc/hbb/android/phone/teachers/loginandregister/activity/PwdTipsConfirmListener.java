/*
 * Closes the registration success dialog and then either finishes the registration screen or logs
 * the new account in, depending on the multiRole value it was built with. RegisterActivity creates
 * one instance per dialog and passes it as the dialog's positive button listener. Each click first
 * goes through a filter that keeps its state in the FastClickBlockAspect instance and drops a
 * repeat click on this same listener within one second. Only a click that passes the filter
 * reaches dispatchClick, which acts on the captured activity, dialog and credentials.
 */
package com.cmcc.hbb.android.phone.teachers.loginandregister.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;
import com.hx.hbb.phone.widget.MaterialDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PwdTipsConfirmListener implements View.OnClickListener {
    /**
     * Built once by the static initializer and reused by every onClick call to create that click's
     * runtime join point.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static { initJoinPoints(); }

    /** Builds the static join point describing onClick, used by the fast click filter. */
    private static void initJoinPoints() {
        Factory factory = new Factory("RegisterActivity.java", PwdTipsConfirmListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.teachers.loginandregister.activity.RegisterActivity$7", "android.view.View", "view", "", "void"), 347);
    }

    @Override
    public void onClick(View view) {
        //get JoinPont instance
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
        // The join point's target is this listener, not the view, so the filter compares this
        // listener's hash code against the last accepted click.
        dispatchClickWithFilter(this, view, joinPoint, FastClickBlockAspect.aspectOf(),
                                (ProceedingJoinPoint)joinPoint);
    }

    /**
     * prevent fast click.
     * @param listener PwdTipsConfirmListener
     * @param view self view.
     * @param joinPoint JoinPoint
     * @param fastClickBlockAspect FastClickBlockAspect
     * @param proceedingJoinPoint ProceedingJoinPoint
     */
    private static final void dispatchClickWithFilter(PwdTipsConfirmListener listener, View view,
                                                      JoinPoint joinPoint, FastClickBlockAspect fastClickBlockAspect,
                                                      ProceedingJoinPoint proceedingJoinPoint) {
        //get  now click view hashCode ,prevent fast click
        int currentViewHashCode = proceedingJoinPoint.getThis().hashCode();
        //a click on the same target as the last one within one second is dropped,
        //unless fast clicks are allowed.
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect)
            && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect) == currentViewHashCode
            && System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect) < 1000L) {
            // A dropped click only logs. The stored time is not updated, so the window still
            // counts from the last accepted click. For example, a click accepted at 0 ms, one
            // dropped at 400 ms and one at 1100 ms: the third passes because 1100 - 0 >= 1000.
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(),
                   "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
        } else {
            // The allow flag is cleared on every accepted click, so a true value lets only the
            // next click through. Hash and time are recorded before dispatch, so the window starts
            // even if dispatch throws.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect, false);
            //record  now click view hashCode,prevent fast click
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect, currentViewHashCode);
            //record  now click time,prevent fast click
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect, System.currentTimeMillis());

            try {
                // Any Throwable from the action is printed and swallowed, so it never propagates
                // out of onClick.
                dispatchClick(listener, view, joinPoint);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }
    final RegisterActivity activity;
    final String phone;
    final String password;
    final MaterialDialog dialog;
    final String multiRole;

    /**
     * The argument order (dialog and multiRole before phone and password) differs from the field
     * order, so callers must match this signature.
     */
    PwdTipsConfirmListener(RegisterActivity activity, MaterialDialog dialog, String multiRole, String phone, String password) {
        this.activity = activity;
        this.dialog = dialog;
        this.multiRole = multiRole;
        this.phone = phone;
        this.password = password;
    }

    private static final void dispatchClick(PwdTipsConfirmListener listener, View view, JoinPoint joinPoint) {
        // The dialog is dismissed first in every case. multiRole must be non-null because equals
        // is called on it. "1" closes the registration screen, "0" logs in with the registered
        // phone and the password from the server, and any other value only dismisses the dialog.
        listener.dialog.dismiss();
        if(listener.multiRole.equals("1")) {
            listener.activity.finish();
        } else if(listener.multiRole.equals("0")) {
            listener.activity.login(listener.phone, listener.password);
        }

    }
}
