/*
 * Sends the written exercise when the send-to-class button is tapped. onClick wraps the click in
 * an AspectJ join point, and adviseClick checks it against the last accepted click recorded in the
 * shared FastClickBlockAspect. A click less than a second after the same listener's last accepted
 * one is dropped unless the aspect's allow flag is set. Accepted clicks update that record and
 * then call TeachPublishActivity.addFamilyExercise.
 */
package com.cmcc.hbb.android.phone.teachers.teach.view.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * <p>Title: 发送练习</p>
 */
class SendExerciseClickListener implements View.OnClickListener
{
    /**
     * Created once when the class loads, then shared by every instance as the static part of each
     * click's join point.
     */
    private static JoinPoint.StaticPart staticPart = null;
    /**
     * The activity whose addFamilyExercise performClick calls; it must be alive when a click
     * arrives.
     */
    final TeachPublishActivity activity;

    static
    {
        initStaticPart();
    }

    SendExerciseClickListener(TeachPublishActivity activity)
    {
        this.activity = activity;
    }

    private static void initStaticPart()
    {
        Factory factory = new Factory("TeachPublishActivity.java", SendExerciseClickListener.class);
        staticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.cmcc.hbb.android.phone.teachers.teach.view.activity.SendExerciseClickListener",
                        "android.view.View", "v", "", "void"), 136);
    }

    @Override
    public void onClick(View v)
    {
        // Argument order is staticPart, this, target, args. Here this and target are both the
        // listener, and v is the sole argument.
        JoinPoint point = Factory.makeJP(staticPart, this, this, v);
        adviseClick(this, v, point, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) point);
    }

    // Drops a repeated click on the same view within one second.
    private static void adviseClick(SendExerciseClickListener listener, View v, JoinPoint point,
            FastClickBlockAspect aspect, ProceedingJoinPoint proceedingPoint)
    {
        // Repeats are matched on the listener object's hash; the clicked view plays no part.
        int hashCode = proceedingPoint.getThis().hashCode();
        // Three conditions must all hold to drop a click. Example: allow flag off, same hash and
        // 400 ms since the last accepted send means the click is dropped, so a double tap cannot
        // submit twice.
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect)
                == hashCode && System.currentTimeMillis()
                - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect)
                < 1000L)
        {
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(),
                    "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
        } else
        {
            // Recording happens before addFamilyExercise runs, so even a failed send starts a new
            // one-second window.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect,
                    false);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect,
                    hashCode);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect,
                    System.currentTimeMillis());
            // addFamilyExercise can throw; anything it throws is printed and does not reach the
            // button's dispatch.
            try
            {
                performClick(listener, v, proceedingPoint);
            } catch (Throwable e)
            {
                e.printStackTrace();
            }
        }
    }

    private static void performClick(SendExerciseClickListener listener, View v, JoinPoint point)
    {
        // Validation, the network check and the request all happen in the activity; this listener
        // only triggers them.
        listener.activity.addFamilyExercise();
    }
}
