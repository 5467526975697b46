/*
 * Reloads InformSelectStudentActivity's data when the empty-state button is clicked, and drops
 * repeated clicks through FastClickBlockAspect. onClick builds an AspectJ join point from the
 * static part that the class initializer prepared, then passes it with the aspect instance from
 * aspectOf to onClickAdvice. onClickAdvice reads and updates the aspect's last-click state and
 * only then calls onClickBody, which calls the activity's getData. ErrorButtonClickListener uses
 * the same aspect instance, so the two listeners share that state.
 */
package com.cmcc.hbb.android.phone.teachers.publish.view.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class EmptyButtonClickListener implements View.OnClickListener {
    /**
     * Static description of the onClick execution, built once by initJoinPoints; each onClick
     * reuses it instead of describing the method again.
     */
    private static JoinPoint.StaticPart joinPoint = null;
    /**
     * Activity whose getData runs on each accepted click; set once by the constructor.
     */
    final InformSelectStudentActivity activity;

    static {
        // Runs at class initialization, so the static part exists before any onClick passes it to
        // makeJP.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("InformSelectStudentActivity.java", EmptyButtonClickListener.class);
        // Records onClick's signature (declaring type, one View parameter named v, void return)
        // for the aspect to see through the join point.
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.teachers.publish.view.activity.InformSelectStudentActivity$4", "android.view.View", "v", "", "void"), 132);

    }

    EmptyButtonClickListener(InformSelectStudentActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        // Passes this listener as both this and target and v as the argument; getThis later
        // returns this listener, so duplicate detection keys on the listener, not on the view.
        JoinPoint joinPoint = Factory.makeJP(EmptyButtonClickListener.joinPoint, this, this, v);
        // The same join point is passed twice, cast the second time so the advice can call getThis
        // and hand it on to the body.
        onClickAdvice(this, v, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);

    }
    private static final void onClickBody(EmptyButtonClickListener emptyButtonClickListener, View v, JoinPoint joinPoint) {
        InformSelectStudentActivity informSelectStudentActivity = emptyButtonClickListener.activity;
        // getData shows the loading state again and asks the presenter for the students.
        informSelectStudentActivity.getData();
    }

    // Drops a repeated click on the same listener within one second
    private static final void onClickAdvice(EmptyButtonClickListener clickListener, View v, JoinPoint joinPoint, FastClickBlockAspect beforeDClickAspect, ProceedingJoinPoint joinPoint1) {
        // The listener's hashCode is the key for the last click; a different listener normally
        // gives a different key, so its click passes even inside the second.
        int hashCode = joinPoint1.getThis().hashCode();
        // All three conditions must hold to drop a click. Example: last accepted click at t=5000
        // on this listener, new click at 5600: 600 < 1000, so it is dropped; at 6000 the
        // difference is 1000, which is not below 1000, so it runs. Dropped clicks do not update
        // the time.
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(beforeDClickAspect)
                && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(beforeDClickAspect) == hashCode
                && System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(beforeDClickAspect) < 1000L) {
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(),"重复点击,已过滤");
        } else {
            // On an accepted click the key and time are saved before the body runs, so the window
            // starts even if getData throws.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(beforeDClickAspect, false);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(beforeDClickAspect, hashCode);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(beforeDClickAspect, System.currentTimeMillis());
            try {
                // Any Throwable from the body is printed and swallowed here and never reaches the
                // view's click dispatch.
                onClickBody(clickListener, v, joinPoint1);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }
}
