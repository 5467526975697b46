package com.cmcc.hbb.android.phone.teachers.main.fragment;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.cmcc.hbb.android.phone.common_data.TeacherConstant;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.constant.UrlConstants;
import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;
import com.cmcc.hbb.android.phone.teachers.find.view.fragment.PureH5Activity;
import com.cmcc.hbb.android.phone.teachers.main.util.umeng.UmengEventUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * The integral mall entry listener. It opens a mall page in PureH5Activity.
 */
class IntegralMallClickListener
        implements View.OnClickListener
{

    private static JoinPoint.StaticPart ajc$tjp_0;
    final MineFragment mineFragment;

    static
    {
        ajc$preClinit();
    }

    IntegralMallClickListener(MineFragment fragment) {

        this.mineFragment = fragment;
    }

    private static final void onClick_aroundBody0(IntegralMallClickListener listener, View view, JoinPoint joinPoint)
    {
        // The full link is built from the mall entity's URL plus teacher, school and token
        // parameters, with change_max and change_ratio from the entity. Only the display name is
        // URI-encoded.
        String mallUrl = UrlConstants.buildUrlWithTeacherParams(listener.mineFragment.mIntegralMallEntity.getUrl()) + "&origin=h5" + "&telephone=" + TeacherConstant.currentActiveTeacher.getPhone() + "&access_token=" + GlobalConstants.access_token + "&current_user_id=" + GlobalConstants.current_user_id + "&client_role=" + GlobalConstants.client_role + "&school_id=" + GlobalConstants.schoolId + "&user_display_name=" + Uri.encode(GlobalConstants.user_name) + "&change_max=" + listener.mineFragment.mIntegralMallEntity.getChange_max() + "&change_ratio=" + listener.mineFragment.mIntegralMallEntity.getChange_ratio();

        // A fallback address that carries only the phone.
        String fallbackMallUrl = "https://www.mall.example/mobile/index.php?origin=h5&telephone=" + TeacherConstant.currentActiveTeacher.getPhone();
        UmengEventUtils.onEvent(listener.mineFragment.getActivity(), "mine_shop");
        // Both strings are built first. The fallback is used when the entity has no URL or no
        // school id is set. Otherwise the full link is opened.
        if (TextUtils.isEmpty(listener.mineFragment.mIntegralMallEntity.getUrl())) {
            PureH5Activity.showActivity(listener.mineFragment.getActivity(), fallbackMallUrl, false);
        }
        else if (TextUtils.isEmpty(GlobalConstants.schoolId)) {
            PureH5Activity.showActivity(listener.mineFragment.getActivity(), fallbackMallUrl, false);
        } else {
            PureH5Activity.showActivity(listener.mineFragment.getActivity(), mallUrl, false);
        }
    }

    /**
     * Builds the join-point static part once when the class loads. Every click then uses it to
     * create its join point.
     */
    private static void ajc$preClinit()
    {
        Factory factory = new Factory("MineFragment.java", IntegralMallClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.teachers.main.fragment.MineFragment$7", "android.view.View", "v", "", "void"), 230);
    }

    @Override
    public void onClick(View view) {
        // Clicks go through the FastClickBlockAspect around advice, so a double tap opens only one
        // page.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        onClick_aroundBody1$advice(this, view, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint)joinPoint);
    }

    private static final void onClick_aroundBody1$advice(IntegralMallClickListener listener, View view, JoinPoint joinPoint, FastClickBlockAspect aspect, ProceedingJoinPoint proceedingJoinPoint)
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
            // tap at 600 ms is dropped.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect, false);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect, hashCode);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect, System.currentTimeMillis());
            // Exceptions from building the URL or opening the page are printed and not rethrown.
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
