package com.cmcc.hbb.android.phone.teachers.index.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click handler for the empty layout's button. It shows loading and reloads the folder, after the
 * same fast-click check as the retry button.
 */
class YunpanDetailsActivity$3 implements View.OnClickListener {
   /**
    * Created once when the class loads and shared by all clicks.
    */
   private static JoinPoint.StaticPart ajc$tjp_0 = null;
   final YunpanDetailsActivity activity;

   static {
      ajc$preClinit();
   }

   private static void ajc$preClinit() {
      Factory factory;
      ajc$tjp_0 = (factory = new Factory("YunpanDetailsActivity.java", YunpanDetailsActivity$3.class))
            .makeSJP("method-execution",
            factory.makeMethodSig("1", "onClick",
            "com.cmcc.hbb.android.phone.teachers.index.activity.YunpanDetailsActivity$3", "android.view.View", "v",
            "", "void"), 133);
   }

   YunpanDetailsActivity$3(YunpanDetailsActivity activity) {
      this.activity = activity;
   }

   /**
    * What runs when the click is accepted.
    */
   private static final void onClickBody(YunpanDetailsActivity$3 listener, View view, JoinPoint point) {
      listener.activity.mEmptyLayout.showLoading();
      listener.activity.refreshData();
   }

   @Override
   public void onClick(View view) {
      JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
      // The body is reached only through the check.
      onClickAdvice(this, view, point, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint)point);
   }

   // Drops a second click on the same listener within one second
   private static final void onClickAdvice(YunpanDetailsActivity$3 listener, View view, JoinPoint point,
         FastClickBlockAspect aspect, ProceedingJoinPoint proceedingPoint) {
      // This listener's hash code identifies repeats, so any view using this listener counts as
      // the same source.
      int hashCode = proceedingPoint.getThis().hashCode();
      // Drops the click when fast clicks are not allowed, the hash equals the stored one, and
      // under 1000 ms have elapsed. For clicks at 0, 400 and 1050 ms, only the one at 400 ms is
      // dropped, because dropped clicks leave the stored time unchanged.
      if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect)
            && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect)
            == hashCode && System.currentTimeMillis()
            - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect)
            < 1000L) {
         KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(),
               "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
      } else {
         // Accepted clicks reset the allow flag and store their hash and time in the single shared
         // aspect.
         FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect,
               false);
         FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect,
               hashCode);
         FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect,
               System.currentTimeMillis());
         // Anything thrown by the body is printed and swallowed.
         try {
            onClickBody(listener, view, proceedingPoint);
         } catch (Throwable e) {
            e.printStackTrace();
         }
      }
   }
}
