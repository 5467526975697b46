package com.cmcc.hbb.android.phone.teachers.index.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click handler for the error layout's retry button. It shows loading, then reloads the folder.
 * Clicks pass through the fast-click check before the body runs.
 */
class YunpanDetailsActivity$2 implements View.OnClickListener {
   /**
    * Built once in the static initializer and reused for every click's join point.
    */
   private static JoinPoint.StaticPart ajc$tjp_0 = null;
   final YunpanDetailsActivity activity;

   static {
      ajc$preClinit();
   }

   private static void ajc$preClinit() {
      Factory factory;
      ajc$tjp_0 = (factory = new Factory("YunpanDetailsActivity.java", YunpanDetailsActivity$2.class))
            .makeSJP("method-execution",
            factory.makeMethodSig("1", "onClick",
            "com.cmcc.hbb.android.phone.teachers.index.activity.YunpanDetailsActivity$2", "android.view.View", "v",
            "", "void"), 126);
   }

   YunpanDetailsActivity$2(YunpanDetailsActivity activity) {
      this.activity = activity;
   }

   /**
    * The work a click performs once it is allowed through.
    */
   private static final void onClickBody(YunpanDetailsActivity$2 listener, View view, JoinPoint point) {
      listener.activity.mEmptyLayout.showLoading();
      listener.activity.refreshData();
   }

   @Override
   public void onClick(View view) {
      JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
      // Every click goes through the check; the body is never called directly.
      onClickAdvice(this, view, point, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint)point);
   }

   // Drops a second click on the same listener within one second
   private static final void onClickAdvice(YunpanDetailsActivity$2 listener, View view, JoinPoint point,
         FastClickBlockAspect aspect, ProceedingJoinPoint proceedingPoint) {
      // Repeats are matched by this listener's hash code, not by the clicked view.
      int hashCode = proceedingPoint.getThis().hashCode();
      // A click is dropped only if all three hold: the allow flag is off, the hash matches the
      // last click, and less than 1000 ms have passed. With a click at 0 ms, a click at 600 ms is
      // dropped. A dropped click does not update the time, so a click at 1100 ms runs.
      if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect)
            && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect)
            == hashCode && System.currentTimeMillis()
            - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect)
            < 1000L) {
         KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(),
               "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
      } else {
         // The state lives in the shared aspect instance. Clicking another listener replaces the
         // stored hash, and the allow flag is cleared after each accepted click.
         FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect,
               false);
         FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect,
               hashCode);
         FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect,
               System.currentTimeMillis());
         // Errors from the body are printed and do not reach the click dispatcher.
         try {
            onClickBody(listener, view, proceedingPoint);
         } catch (Throwable e) {
            e.printStackTrace();
         }
      }
   }
}
