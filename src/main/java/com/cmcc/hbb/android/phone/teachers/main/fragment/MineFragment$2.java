package com.cmcc.hbb.android.phone.teachers.main.fragment;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.telvavex.hbb.android.common.permission.PermissionSetting;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * The positive button of showSettingDialog. It dismisses the dialog first and then opens the app's
 * permission settings, so the user can grant what was permanently denied.
 */
class MineFragment$2
        implements View.OnClickListener
{
    private static JoinPoint.StaticPart ajc$tjp_0;
    final MineFragment mineFragment;
    final MaterialDialog dialog;

    static
    {
        ajc$preClinit();
    }

    MineFragment$2(MineFragment fragment, MaterialDialog dialog) {

        this.mineFragment = fragment;
        this.dialog = dialog;
    }

    /**
     * The dismiss comes before the launch, so the dialog is not left open behind the settings
     * screen.
     */
    private static final void onClick_aroundBody0(MineFragment$2 listener, View view, JoinPoint joinPoint)
    {
        listener.dialog.dismiss();
        PermissionSetting.startActivity(listener.mineFragment.getActivity());
    }

    /**
     * Builds the join-point static part once when the class loads. Every click then uses it to
     * create its join point.
     */
    private static void ajc$preClinit()
    {
        Factory factory = new Factory("MineFragment.java", MineFragment$2.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.teachers.main.fragment.MineFragment$2", "android.view.View", "view", "", "void"), 150);
    }

    @Override
    public void onClick(View view) {
        // Clicks go through the FastClickBlockAspect around advice, so a double tap does not open
        // settings twice.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        onClick_aroundBody1$advice(this, view, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint)joinPoint);
    }

    private static final void onClick_aroundBody1$advice(MineFragment$2 listener, View view, JoinPoint joinPoint, FastClickBlockAspect aspect, ProceedingJoinPoint proceedingJoinPoint)
    {
        // The listener's hash is compared with the one stored in the shared aspect.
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
            // An accepted click records the hash and the time. Example: a tap at 0 ms runs and a
            // tap at 900 ms is dropped.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect, false);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect, hashCode);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect, System.currentTimeMillis());
            // Exceptions from the body are printed and not rethrown.
            try
            {
                onClick_aroundBody0(listener, view, proceedingJoinPoint);
            }
            catch (Throwable e)
            {
                e.printStackTrace();
            }
        }
    }
}
