/*
 * Handles a tap on the fragment's courseware entry. onClick wraps the call in an AspectJ join
 * point and runs FastClickBlockAspect's throttle inline. A click that passes records an analytics
 * event and opens the courseware list screen. The throttle fields are read and written on the
 * aspect instance, so the one-second window is keyed by this listener's hash, and that state is
 * shared with every listener that uses the same aspect.
 */
package com.cmcc.hbb.android.phone.teachers.main.fragment;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;
import com.cmcc.hbb.android.phone.teachers.main.util.umeng.UmengEventUtils;
import com.cmcc.hbb.android.phone.teachers.teach.activity.CoursewareListActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CoursewareClickListener
        implements View.OnClickListener
{

    /**
     * Static description of this listener's onClick execution. It is set once in the static
     * initializer, and makeJP needs it on every click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    final MineFragment mineFragment;

    static
    {
        ajc$preClinit();
    }

    CoursewareClickListener(MineFragment fragment) {

        this.mineFragment = fragment;
    }

    /**
     * Reached only for clicks the throttle accepts. The analytics event is sent before the screen
     * opens, so a failure in showActivity still leaves the event recorded. The false argument is
     * passed through unchanged.
     */
    private static final void onClick_aroundBody0(CoursewareClickListener listener, View view, JoinPoint joinPoint)
    {
        UmengEventUtils.onEvent(listener.mineFragment.getActivity(), "mine_courseware");
        CoursewareListActivity.showActivity(listener.mineFragment.getActivity(), false);
    }

    private static void ajc$preClinit()
    {
        Factory factory = new Factory("MineFragment.java", CoursewareClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.teachers.main.fragment.MineFragment$5", "android.view.View", "v", "", "void"), 199);
    }

    @Override
    public void onClick(View view) {
        // Each click gets its own join point with this listener as this and target; the advice
        // uses that object as the throttle key.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        onClick_aroundBody1$advice(this, view, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint)joinPoint);
    }

    private static final void onClick_aroundBody1$advice(CoursewareClickListener listener, View view, JoinPoint joinPoint, FastClickBlockAspect aspect, ProceedingJoinPoint proceedingJoinPoint)
    {
        // The key is the listener, not the view. A second tap within 1000 ms gives the same hash
        // and is filtered; for example, taps at t=0 and t=600 ms run the body once.
        int hashCode = proceedingJoinPoint.getThis().hashCode();
        // A repeated click on the same listener within one second is dropped.
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect) == hashCode
                && System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect) < 1000L)
        {
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(), "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
        }
        else
        {
            // Time and hash are stored before the body runs, so a body that throws still counts as
            // a click for throttling.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect, false);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect, hashCode);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect, System.currentTimeMillis());
            try
            {
                onClick_aroundBody0(listener, view, proceedingJoinPoint);
            }
            catch (Throwable e)
            {
                // Throwables from the body are printed and not rethrown, so the view's click
                // dispatch never sees them.
                e.printStackTrace();
            }
        }
    }
}
