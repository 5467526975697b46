/*
 * Clears the course chosen in TeachPublishActivity when the delete icon is tapped. A click goes
 * from onClick into adviseClick, which applies the click-rate check kept in the singleton
 * FastClickBlockAspect. Only when that check passes does performClick run. The state checked (an
 * allow flag, the last hash and the last accepted time) lives in that single aspect, so every
 * listener of this kind shares it.
 */
package com.cmcc.hbb.android.phone.teachers.teach.view.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * <p>Title:清除选择课件 </p>
 */
class ClearCourseClickListener implements View.OnClickListener
{
    /**
     * Built once in the static initializer and shared by all instances, so each onClick reuses it
     * rather than building a new signature per click.
     */
    private static JoinPoint.StaticPart staticPart = null;
    /**
     * Package-private and final; performClick writes this activity's course field and layouts
     * through it.
     */
    final TeachPublishActivity activity;

    static
    {
        initStaticPart();
    }

    ClearCourseClickListener(TeachPublishActivity activity)
    {
        this.activity = activity;
    }

    private static void initStaticPart()
    {
        Factory factory = new Factory("TeachPublishActivity.java", ClearCourseClickListener.class);
        staticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.cmcc.hbb.android.phone.teachers.teach.view.activity.ClearCourseClickListener",
                        "android.view.View", "v", "", "void"), 128);
    }

    @Override
    public void onClick(View v)
    {
        // The listener is passed as both this and target, with v as the only argument, so
        // getThis() in adviseClick returns this listener and not the view.
        JoinPoint point = Factory.makeJP(staticPart, this, this, v);
        adviseClick(this, v, point, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) point);
    }

    // Drops a repeated click on the same view within one second.
    private static void adviseClick(ClearCourseClickListener listener, View v, JoinPoint point,
            FastClickBlockAspect aspect, ProceedingJoinPoint proceedingPoint)
    {
        // The key is the listener's hash. Clicks on two views that share one listener instance
        // count as repeats of each other.
        int hashCode = proceedingPoint.getThis().hashCode();
        // A click is dropped only if the allow flag is off, the stored hash matches and under 1000
        // ms have passed. Example: accepted at t=0, a second click at t=600 is dropped, and one at
        // t=1000 runs because 1000 is not < 1000.
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect)
                == hashCode && System.currentTimeMillis()
                - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect)
                < 1000L)
        {
            // Dropped clicks only log and leave the stored time unchanged, so the window always
            // counts from the last accepted click.
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(),
                    "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
        } else
        {
            // The flag, hash and time are all recorded before the handler runs. A handler that
            // takes a long time therefore uses up part of the one-second window.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect,
                    false);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect,
                    hashCode);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect,
                    System.currentTimeMillis());
            // Any Throwable from the handler is caught and printed here, so it does not travel
            // back into the view's click dispatch.
            try
            {
                performClick(listener, v, proceedingPoint);
            } catch (Throwable e)
            {
                e.printStackTrace();
            }
        }
    }

    private static void performClick(ClearCourseClickListener listener, View v, JoinPoint point)
    {
        // A null course makes saveContentToSp remove the stored course, and makes
        // addFamilyExercise send no course list.
        listener.activity.collectionEntity = null;
        listener.activity.ll_deleteCourse.setVisibility(View.GONE);
        listener.activity.ll_addCourse.setVisibility(View.VISIBLE);
    }
}
