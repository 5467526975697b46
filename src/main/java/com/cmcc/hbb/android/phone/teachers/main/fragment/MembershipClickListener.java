package com.cmcc.hbb.android.phone.teachers.main.fragment;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.cmcc.hbb.android.phone.common_data.TeacherConstant;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.constant.UrlConstants;
import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.envconfigs.constant.EnvUrlConstants;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;
import com.cmcc.hbb.android.phone.teachers.find.view.fragment.PureH5Activity;
import com.cmcc.hbb.android.phone.teachers.main.util.umeng.UmengEventUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * The membership entry listener. It opens the payment page in PureH5Activity with the user's
 * details in the query.
 */
class MembershipClickListener
        implements View.OnClickListener
{

    private static JoinPoint.StaticPart ajc$tjp_0;
    final MineFragment mineFragment;

    static
    {
        ajc$preClinit();
    }

    MembershipClickListener(MineFragment fragment) {
        this.mineFragment = fragment;
    }

    private static final void onClick_aroundBody0(MembershipClickListener listener, View view, JoinPoint joinPoint)
    {
        // The query carries the user id, phone, name, gender, avatar URL, access token and a fixed
        // identity_type of teacher. The user name and avatar URL are percent-encoded.
        String str = "userid=" + GlobalConstants.userId + "&telephone=" + TeacherConstant.currentActiveTeacher.getPhone() + "&username=" + Uri.encode(GlobalConstants.user_name) + "&sex=" + GlobalConstants.gender + "&portrait=" + Uri.encode(FileUrlUtils.getImageUrlWithDomain(GlobalConstants.user_avatar)) + "&token=" + GlobalConstants.access_token + "&identity_type=" + "teacher";

        UmengEventUtils.onEvent(listener.mineFragment.getActivity(), "mine_vip");
        // The query is appended to the payment endpoint. The page opens only when the result is
        // not empty.
        str = UrlConstants.appendParamWithUrl(EnvUrlConstants.PACKAGE_PAYMENT_ENDPOINT, str);
        if (!TextUtils.isEmpty(str)) {
            PureH5Activity.showActivity(listener.mineFragment.getActivity(), str, false);
        }
    }

    /**
     * Builds the join-point static part once when the class loads. Every click then uses it to
     * create its join point.
     */
    private static void ajc$preClinit()
    {
        Factory factory = new Factory("MineFragment.java", MembershipClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.teachers.main.fragment.MineFragment$6", "android.view.View", "v", "", "void"), 212);
    }

    @Override
    public void onClick(View view) {
        // Clicks go through the FastClickBlockAspect around advice, so a double tap opens only one
        // page.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        onClick_aroundBody1$advice(this, view, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint)joinPoint);
    }

    private static final void onClick_aroundBody1$advice(MembershipClickListener listener, View view, JoinPoint joinPoint, FastClickBlockAspect aspect, ProceedingJoinPoint proceedingJoinPoint)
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
            // tap at 300 ms is dropped.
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
