package com.cmcc.hbb.android.phone.teachers.main.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;
import com.hx.hbb.phone.widget.MaterialDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Closes the dialog and then finishes the activity. Each click first passes the one-second repeat
 * guard.
 */
class ClassGroupDetailActivity$18 implements View.OnClickListener {
   private static JoinPoint.StaticPart ajc$tjp_0;
   final ClassGroupDetailActivity activity;
   final MaterialDialog dialog;


   static {
      // The static join-point part must exist before any click, because onClick builds each join
      // point from it.
      ajc$preClinit();
   }

   ClassGroupDetailActivity$18(ClassGroupDetailActivity activity, MaterialDialog dialog) {
      this.activity = activity;
      this.dialog = dialog;
   }

   private static void ajc$preClinit() {
      Factory factory = new Factory("ClassGroupDetailActivity.java", ClassGroupDetailActivity$18.class);
      ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.teachers.main.activity.ClassGroupDetailActivity$18", "android.view.View", "v", "", "void"), 823);
   }

   private static final void onClick_aroundBody0(ClassGroupDetailActivity$18 listener, View view, JoinPoint joinPoint) {
      // The dialog is dismissed before finish so it is not left attached to a window that is going
      // away.
      listener.dialog.dismiss();
      // If dismiss throws, finish is skipped and the advice only prints the error.
      listener.activity.finish();
   }

   // Skips a repeated click on the same listener within one second.
   private static final void onClick_aroundBody1$advice(ClassGroupDetailActivity$18 listener, View view, JoinPoint joinPoint, FastClickBlockAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
      int targetHash = proceedingJoinPoint.getThis().hashCode();
      // When the allow flag is clear and no other listener was clicked in between, a repeat tap
      // within 1000 ms is dropped. So a double tap calls finish once.
      if(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect)
            || FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect) != targetHash
            || System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect) >= 1000L) {
         // State is recorded before the body runs, so a body that throws still opens a new window.
         FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect, false);
         FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect, targetHash);
         FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect, System.currentTimeMillis());

         try {
            onClick_aroundBody0(listener, view, proceedingJoinPoint);
         } catch (Throwable e) {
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
