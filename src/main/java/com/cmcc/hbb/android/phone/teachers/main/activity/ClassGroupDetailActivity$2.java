package com.cmcc.hbb.android.phone.teachers.main.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Reloads the moment from the server. Each click first passes the one-second repeat guard of
 * FastClickBlockAspect.
 */
class ClassGroupDetailActivity$2 implements View.OnClickListener {
   private static JoinPoint.StaticPart ajc$tjp_0;
   final ClassGroupDetailActivity activity;


   static {
      // The static join-point part must be set before the first click, since onClick passes it to
      // Factory.makeJP.
      ajc$preClinit();
   }

   ClassGroupDetailActivity$2(ClassGroupDetailActivity activity) {
      this.activity = activity;
   }

   private static void ajc$preClinit() {
      Factory factory = new Factory("ClassGroupDetailActivity.java", ClassGroupDetailActivity$2.class);
      ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.teachers.main.activity.ClassGroupDetailActivity$2", "android.view.View", "v", "", "void"), 258);
   }

   private static final void onClick_aroundBody0(ClassGroupDetailActivity$2 listener, View view, JoinPoint joinPoint) {
      // The listener in ClassGroupDetailActivity$3 makes the same call. The two are separate
      // instances with separate hashes, so a tap on each within one second runs both.
      listener.activity.getRemoteMomentData();
   }

   // Skips a repeated click on the same listener within one second.
   private static final void onClick_aroundBody1$advice(ClassGroupDetailActivity$2 listener, View view, JoinPoint joinPoint, FastClickBlockAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
      // The key is this listener's hash, so any view sharing this listener shares its window.
      int targetHash = proceedingJoinPoint.getThis().hashCode();
      // A blocked tap leaves the stored time unchanged, so the window runs from the last accepted
      // click.
      if(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect)
            || FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect) != targetHash
            || System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect) >= 1000L) {
         FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect, false);
         FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect, targetHash);
         FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect, System.currentTimeMillis());

         try {
            onClick_aroundBody0(listener, view, proceedingJoinPoint);
         } catch (Throwable e) {
            // A failed reload is printed here and never reaches the view.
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
