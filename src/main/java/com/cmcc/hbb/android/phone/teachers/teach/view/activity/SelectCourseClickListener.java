/*
 * Opens the courseware list in selection mode when the add-course area is tapped. onClick builds
 * an AspectJ join point and hands it to adviseClick. adviseClick drops a click when the same
 * listener was accepted less than a second earlier and FastClickBlockAspect's allow flag is off.
 * Otherwise it records the click in that shared aspect and calls performClick. The chosen course
 * comes back through TeachPublishActivity.onActivityResult.
 */
package com.cmcc.hbb.android.phone.teachers.teach.view.activity;

import android.content.Intent;
import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;
import com.cmcc.hbb.android.phone.teachers.teach.activity.CoursewareListActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * <p>Title:选择课件 </p>
 */
class SelectCourseClickListener implements View.OnClickListener
{
    /**
     * One static join-point descriptor for onClick, created in the static block before any
     * instance exists and reused on every click.
     */
    private static JoinPoint.StaticPart staticPart = null;
    /**
     * Used by performClick as the Context for the Intent and as the activity that starts the list
     * screen.
     */
    final TeachPublishActivity activity;

    static
    {
        initStaticPart();
    }

    SelectCourseClickListener(TeachPublishActivity activity)
    {
        this.activity = activity;
    }

    private static void initStaticPart()
    {
        Factory factory = new Factory("TeachPublishActivity.java", SelectCourseClickListener.class);
        staticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.cmcc.hbb.android.phone.teachers.teach.view.activity.SelectCourseClickListener",
                        "android.view.View", "v", "", "void"), 120);
    }

    @Override
    public void onClick(View v)
    {
        // Both this slots hold the listener, so the hash used later comes from the listener rather
        // than from v.
        JoinPoint point = Factory.makeJP(staticPart, this, this, v);
        adviseClick(this, v, point, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) point);
    }

    // Drops a repeated click on the same view within one second.
    private static void adviseClick(SelectCourseClickListener listener, View v, JoinPoint point,
            FastClickBlockAspect aspect, ProceedingJoinPoint proceedingPoint)
    {
        // The listener's hash is the repeat key. The aspect stores only one hash, so a click on
        // another listener in between replaces it and lets this one through.
        int hashCode = proceedingPoint.getThis().hashCode();
        // Example: with the allow flag off, an accepted click at t=0 followed by the same listener
        // at t=999 is dropped (999 < 1000), while t=1000 passes.
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect)
                == hashCode && System.currentTimeMillis()
                - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect)
                < 1000L)
        {
            // A dropped click is only logged under the aspect's tag; nothing else changes.
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(),
                    "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
        } else
        {
            // Clearing the allow flag means that each accepted click turns the check back on, even
            // if something had turned it off for one click.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect,
                    false);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect,
                    hashCode);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect,
                    System.currentTimeMillis());
            // Errors from starting the activity are printed and swallowed, so the click simply has
            // no effect.
            try
            {
                performClick(listener, v, proceedingPoint);
            } catch (Throwable e)
            {
                e.printStackTrace();
            }
        }
    }

    private static void performClick(SelectCourseClickListener listener, View v, JoinPoint point)
    {
        // The boolean extra tells CoursewareListActivity that the caller wants a course picked.
        Intent intent1 = new Intent(listener.activity, CoursewareListActivity.class);
        intent1.putExtra("is_select_data", true);
        // TeachPublishActivity.onActivityResult reads the pick only when resultCode is 200. It
        // never checks the request code passed here.
        listener.activity.startActivityForResult(intent1, 200);
    }
}
