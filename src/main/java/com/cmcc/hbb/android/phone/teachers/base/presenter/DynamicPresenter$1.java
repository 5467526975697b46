package com.cmcc.hbb.android.phone.teachers.base.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.envconfigs.dynamicconfig.DynamicConfigFeatureEntity;
import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;
import com.cmcc.hbb.android.phone.teachers.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.teachers.find.view.fragment.PureH5Activity;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.telvavex.hbb.android.common.utils.NetworkUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * OK button listener for the redirect dialog. Each click goes through the fast-click filter before
 * the body runs.
 */
final  class DynamicPresenter$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
   final    Context context;
   final   DynamicConfigFeatureEntity.StrategyEntity strategyEntity;
    final  MaterialDialog dialog;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory;
        // Static join point that describes onClick. It is built once per class and reused on every
        // click.
        ajc$tjp_0 = (factory = new Factory("DynamicPresenter.java", DynamicPresenter$1.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.cmcc.hbb.android.phone.teachers.base.presenter.DynamicPresenter$1", "android.view.View", "v", "",
                "void"), 54);
    }

    DynamicPresenter$1(Context context, DynamicConfigFeatureEntity.StrategyEntity strategyEntity, MaterialDialog dialog) {
        this.context = context;
        this.strategyEntity = strategyEntity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // A new join point is made for each click and carries this listener and the clicked view
        // into the filter.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
        onClick_aroundBody1$advice(this, v, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // 快速点击拦截：同一视图在1秒内的重复点击被忽略
    private static final void onClick_aroundBody1$advice(DynamicPresenter$1 listener, View v, JoinPoint joinPoint,
            FastClickBlockAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // The key is the listener's hashCode, not the view's. A click is dropped only when fast
        // clicks are off, the key matches the last accepted click, and less than 1000 ms have
        // passed. Example: a click accepted at 5000 ms and a next click at 5600 ms differ by 600,
        // so the second is dropped; at 6100 ms they differ by 1100, so it runs.
        int hashCode = proceedingJoinPoint.getThis().hashCode();
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect)
                == hashCode && System.currentTimeMillis()
                - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect)
                < 1000L) {
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(),
                    "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
        } else {
            // Each accepted click turns fast clicks off and records its key and time. Dropped
            // clicks record nothing, so the window is counted from the last accepted click.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect,
                    false);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect,
                    hashCode);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect,
                    System.currentTimeMillis());
            // Anything the body throws is printed and swallowed, so it never reaches the caller.
            try {
                onClick_aroundBody0(listener, v, proceedingJoinPoint);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    private static final void onClick_aroundBody0(DynamicPresenter$1 listener, View v, JoinPoint joinPoint) {

        // Without a network only a toast is shown, and no page opens.
        if (!NetworkUtils.isNetworkAvailable(listener.context)) {
            SingletonToastUtils.showLongToast(R.string.no_network);
        } else {
            // An empty redirect only closes the dialog.
            if (!TextUtils.isEmpty(listener.strategyEntity.getRedirect_to())) {
                PureH5Activity.showActivity(listener.context, listener.strategyEntity.getRedirect_to(), false);
            }

        }
        // The dialog is dismissed in every branch.
        listener.dialog.dismiss();
    }
}
