/*
 * Applies feature switches from dynamic config. functionControll reacts to a strategy's plan with
 * a message dialog or a redirect dialog, viewControll hides a view that the config marks
 * unviewable, and getRedirect_to extracts a redirect address as a non-null string. The onClick of
 * each redirect dialog button does not run its body directly: it builds an AspectJ join point and
 * hands it to FastClickBlockAspect's fast-click filter, which runs the body only when the click is
 * not a quick repeat. Both listeners read and write the same last-click hash and time on that
 * aspect.
 */
package com.cmcc.hbb.android.phone.teachers.base.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.envconfigs.dynamicconfig.DynamicConfigFeatureEntity;
import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;
import com.cmcc.hbb.android.phone.teachers.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.teachers.find.view.fragment.PureH5Activity;
import com.hx.hbb.phone.hbbcommonlibrary.utils.DialogUtils;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.telvavex.hbb.android.common.utils.NetworkUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class DynamicPresenter {
    public static final String TAG = "DynamicPresenter";
    /**
     * 功能控制，控制点击后触发的功能，返回true时，表示命中相关的entity,返回false时，表示未命中，未命中时需要处理自身的敏感功能逻辑
     *
     * @param entity
     * @param context
     * @return
     */
    public static boolean functionControll(DynamicConfigFeatureEntity.StrategyEntity entity, Context context) {
        // A null entity is the only case that returns false and leaves the caller to run its own
        // handling.
        if (entity == null) {
            return false;
        }
        // Plan 0 shows a plain message and plan 2 a message with a redirect. Any other plan shows
        // nothing but still returns true, as do plans 0 and 2 when the prompt is empty.
        switch (entity.getPlan()) {
            case 0:
                if (!TextUtils.isEmpty(entity.getPrompt())) {
                    DialogUtils.showMessageDialog(context, entity.getPrompt());
                }
                break;
            case 2:
                if (!TextUtils.isEmpty(entity.getPrompt())) {
                    showMessageRedirectDialog(entity, context);
                }
            default:
                break;
        }
        return true;
    }

    /**
     * 动态配置提示是扩展dialog，展示跳转，如果是由于网络原因，则不进行跳转
     *
     * @param entity
     * @param context
     */
    private static void showMessageRedirectDialog(final DynamicConfigFeatureEntity.StrategyEntity entity, final Context context) {
        // Only reached with a non-empty prompt. Touches outside the dialog do not cancel it, so it
        // closes only through one of the two buttons, and each button dismisses it.
        final MaterialDialog dialog = new MaterialDialog(context);
        dialog.setMessage(entity.getPrompt());
        dialog.setCanceledOnTouchOutside(false);

        // The OK listener gets the dialog so it can dismiss it after deciding whether to open the
        // redirect page.
        dialog.setPositiveButton(R.string.ok, new RedirectOkClickListener(context, entity, dialog));

        dialog.setNegativeButton(R.string.cancel, new CancelClickListener(dialog));

        dialog.show();
    }

    /**
     * UI的控制
     *
     * @param entity
     * @param view
     * @return
     */
    public static boolean viewControll(DynamicConfigFeatureEntity entity, View view) {

        if (entity == null) {
            return false;
        }

        // Only the exact string "0" hides the view; null or any other value returns false and
        // leaves the view untouched. With "0" the result is true even when view is null.
        if ("0".equals(entity.getViewable())) {
            if (view != null) {
                view.setVisibility(View.GONE);
            }
            return true;
        }
        return false;
    }

    /**
     * 获取dynamicConfig mine是否有值
     *
     * @return
     */
    public static boolean funControllMineNotNull() {
        // Reads the shared GlobalConstants entity, so the answer depends on what is stored there
        // at call time.
        return GlobalConstants.teacherDynamicConfigEntity != null && GlobalConstants.teacherDynamicConfigEntity.getMine() != null;
    }

    /**
     * 动态获取跳转地址，
     *
     * @param entity
     * @return
     */
    public static String getRedirect_to(DynamicConfigFeatureEntity entity) {
        // Delegates to the strategy overload, so a null entity and a null strategy both give an
        // empty string.
        if (entity == null) {
            return "";
        }
        return getRedirect_to(entity.getStrategy());
    }

    public static String getRedirect_to(DynamicConfigFeatureEntity.StrategyEntity entity) {
        if (entity == null) {
            return "";
        }
        // Empty and null addresses both become an empty string, so callers never receive null.
        if(TextUtils.isEmpty(entity.getRedirect_to())){
            return "";
        }
        return entity.getRedirect_to();
    }

    /**
     * Handles the redirect dialog's OK button and holds the context, strategy and dialog that its
     * click body needs.
     */
    private static final  class RedirectOkClickListener implements View.OnClickListener {
        /**
         * Static join point description for onClick, built once when the class initializes and
         * reused for every click.
         */
        private static JoinPoint.StaticPart ajc$tjp_0 = null;
       final    Context context;
       final   DynamicConfigFeatureEntity.StrategyEntity strategyEntity;
        final  MaterialDialog dialog;

        static {
            ajc$preClinit();
        }

        /**
         * Describes onClick's signature to the AspectJ Factory so each click's join point refers
         * to that method.
         */
        private static void ajc$preClinit() {
            Factory factory;
            ajc$tjp_0 = (factory = new Factory("DynamicPresenter.java", RedirectOkClickListener.class))
                    .makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick",
                    "com.cmcc.hbb.android.phone.teachers.base.presenter.DynamicPresenter$1", "android.view.View", "v", "",
                    "void"), 54);
        }

        RedirectOkClickListener(Context context, DynamicConfigFeatureEntity.StrategyEntity strategyEntity, MaterialDialog dialog) {
            this.context = context;
            this.strategyEntity = strategyEntity;
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            // The listener is both this and target of the join point, so the hash check below
            // tells clicks apart by listener instance, not by the clicked View.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            onClick_aroundBody1$advice(this, v, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
        }

        // 快速点击拦截：同一视图在1秒内的重复点击被忽略
        private static final void onClick_aroundBody1$advice(RedirectOkClickListener listener, View v, JoinPoint joinPoint,
                FastClickBlockAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
            // A click is dropped when fast clicks are not allowed, the hash matches the last
            // accepted click and fewer than 1000 ms have passed. For example, with OK taps at 0 ms
            // and 400 ms the second is logged and ignored, while a tap at 1200 ms runs. A Cancel
            // tap right after OK has a different hash, so it runs.
            int hashCode = proceedingJoinPoint.getThis().hashCode();
            if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                    && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect)
                    == hashCode && System.currentTimeMillis()
                    - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect)
                    < 1000L) {
                KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(),
                        "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
            } else {
                // An accepted click turns off fast-click allowance and records this hash and the
                // current time for the next comparison.
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect,
                        false);
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect,
                        hashCode);
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect,
                        System.currentTimeMillis());
                // Any Throwable from the body is printed and swallowed, so a failing click never
                // reaches the View's caller.
                try {
                    onClick_aroundBody0(listener, v, proceedingJoinPoint);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }

        private static final void onClick_aroundBody0(RedirectOkClickListener listener, View v, JoinPoint joinPoint) {

            // With no network a toast is shown and no page opens. With a network the page opens
            // only for a non-empty address, and the dialog is dismissed in every case.
            if (!NetworkUtils.isNetworkAvailable(listener.context)) {
                SingletonToastUtils.showLongToast(R.string.no_network);
            } else {
                if (!TextUtils.isEmpty(listener.strategyEntity.getRedirect_to())) {
                    PureH5Activity.showActivity(listener.context, listener.strategyEntity.getRedirect_to(), false);
                }

            }
            listener.dialog.dismiss();
        }
    }

    /**
     * Handles the Cancel button; its click passes the same fast-click filter as OK and then only
     * dismisses the dialog.
     */
    private static final class CancelClickListener  implements View.OnClickListener {
        private static JoinPoint.StaticPart ajc$tjp_0 = null;
        final MaterialDialog dialog;

        static {
            ajc$preClinit();
        }

        /**
         * The same one-time join point setup as the OK listener, here for this class's onClick.
         */
        private static void ajc$preClinit() {
            Factory factory;
            ajc$tjp_0 = (factory = new Factory("DynamicPresenter.java", CancelClickListener.class))
                    .makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick",
                    "com.cmcc.hbb.android.phone.teachers.base.presenter.DynamicPresenter$2", "android.view.View", "v", "",
                    "void"), 69);
        }

        CancelClickListener(MaterialDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            onClick_aroundBody1$advice(this, v, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
        }

        // 快速点击拦截：同一视图在1秒内的重复点击被忽略
        private static final void onClick_aroundBody1$advice(CancelClickListener listener, View v, JoinPoint joinPoint,
                FastClickBlockAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
            // The same filter as in the OK listener, on the same aspect fields, so a second Cancel
            // tap on one listener within 1000 ms of an accepted one is dropped.
            int hashCode = proceedingJoinPoint.getThis().hashCode();
            if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                    && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect)
                    == hashCode && System.currentTimeMillis()
                    - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect)
                    < 1000L) {
                KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(),
                        "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
            } else {
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect,
                        false);
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect,
                        hashCode);
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect,
                        System.currentTimeMillis());
                try {
                    onClick_aroundBody0(listener, v, proceedingJoinPoint);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }

        private static final void onClick_aroundBody0(CancelClickListener listener, View v, JoinPoint joinPoint) {
            listener.dialog.dismiss();
        }
    }
}
