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
class ClassGroupDetailActivity$15 implements View.OnClickListener {
   private static JoinPoint.StaticPart ajc$tjp_0;
   final ClassGroupDetailActivity activity;
   final MaterialDialog dialog;


   static {
      // The static join-point part must exist before the first click, since onClick passes it to
      // Factory.makeJP.
      ajc$preClinit();
   }

   ClassGroupDetailActivity$15(ClassGroupDetailActivity activity, MaterialDialog dialog) {
      this.activity = activity;
      this.dialog = dialog;
   }

   private static void ajc$preClinit() {
      Factory factory = new Factory("ClassGroupDetailActivity.java", ClassGroupDetailActivity$15.class);
      ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.teachers.main.activity.ClassGroupDetailActivity$15", "android.view.View", "view", "", "void"), 673);
   }

   private static final void onClick_aroundBody0(ClassGroupDetailActivity$15 listener, View view, JoinPoint joinPoint) {
      listener.dialog.dismiss();
   }

   // Skips a repeated click on the same listener within one second.
   private static final void onClick_aroundBody1$advice(ClassGroupDetailActivity$15 listener, View view, JoinPoint joinPoint, FastClickBlockAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
      // The key is this listener's hash, not the view's, so every view sharing this listener
      // shares one window.
      int targetHash = proceedingJoinPoint.getThis().hashCode();
      // A blocked click leaves the stored time alone, so the window runs from the last accepted
      // click rather than the last tap.
      if(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect)
            || FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect) != targetHash
            || System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect) >= 1000L) {
         FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect, false);
         FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect, targetHash);
         FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect, System.currentTimeMillis());

         try {
            onClick_aroundBody0(listener, view, proceedingJoinPoint);
         } catch (Throwable e) {
            // Anything the body throws stops here and is printed. It never reaches the view that
            // was clicked.
            e.printStackTrace();
         }
      } else {
         KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
      }

   }

   @Override
   public void onClick(View view) {
      // The same join point is passed twice, once as JoinPoint and once as ProceedingJoinPoint.
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
      onClick_aroundBody1$advice(this, view, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint)joinPoint);
   }
}
