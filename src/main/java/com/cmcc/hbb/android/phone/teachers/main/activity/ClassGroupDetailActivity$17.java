package com.cmcc.hbb.android.phone.teachers.main.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;
import com.hx.hbb.phone.widget.MaterialDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Closes the dialog it was built with. Each click first passes through the one-second repeat guard
 * of FastClickBlockAspect.
 */
class ClassGroupDetailActivity$17 implements View.OnClickListener {
   private static JoinPoint.StaticPart ajc$tjp_0;
   final ClassGroupDetailActivity activity;
   final MaterialDialog dialog;


   static {
      // The static join-point part must be ready before the first click, since onClick passes it
      // to Factory.makeJP.
      ajc$preClinit();
   }

   ClassGroupDetailActivity$17(ClassGroupDetailActivity activity, MaterialDialog dialog) {
      this.activity = activity;
      this.dialog = dialog;
   }

   private static void ajc$preClinit() {
      Factory factory = new Factory("ClassGroupDetailActivity.java", ClassGroupDetailActivity$17.class);
      ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.teachers.main.activity.ClassGroupDetailActivity$17", "android.view.View", "view", "", "void"), 704);
   }

   private static final void onClick_aroundBody0(ClassGroupDetailActivity$17 listener, View view, JoinPoint joinPoint) {
      listener.dialog.dismiss();
   }

   // Skips a repeated click on the same listener within one second.
   private static final void onClick_aroundBody1$advice(ClassGroupDetailActivity$17 listener, View view, JoinPoint joinPoint, FastClickBlockAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
      // The listener's own hash is the key, so views sharing this listener share one window.
      int targetHash = proceedingJoinPoint.getThis().hashCode();
      // The click passes when the allow flag is set, when another listener was accepted last, or
      // when 1000 ms or more have passed. Accepted at t=0, a tap at t=999 is blocked.
      if(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect)
            || FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect) != targetHash
            || System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect) >= 1000L) {
         // The flag is a one-shot bypass: any accepted click clears it again.
         FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect, false);
         FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect, targetHash);
         FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect, System.currentTimeMillis());

         try {
            onClick_aroundBody0(listener, view, proceedingJoinPoint);
         } catch (Throwable e) {
            // Errors from the body are printed here and do not propagate.
            e.printStackTrace();
         }
      } else {
         KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
      }

   }

   @Override
   public void onClick(View view) {
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
      onClick_aroundBody1$advice(this, view, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint)joinPoint);
   }
}
