/*
 * Opens InformCountActivity for the shown moment with 2, where ReadCountClickListener passes 1,
 * along with the moment id, the creator name and both count strings. onClick wraps each tap in a
 * join point and sends it through the throttle advice. Before calling the body, the advice reads
 * and updates the hash and time held in the shared FastClickBlockAspect instance.
 */
package com.cmcc.hbb.android.phone.teachers.main.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;
import com.cmcc.hbb.android.phone.teachers.classmoment.view.activity.InformCountActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class UnreadCountClickListener implements View.OnClickListener {
   /**
    * Null at first; the static block fills it before any click.
    */
   private static JoinPoint.StaticPart ajc$tjp_0 = null;
   final ClassGroupDetailActivity activity;


   static {
      ajc$preClinit();
   }

   UnreadCountClickListener(ClassGroupDetailActivity activity) {
      // Only the activity is stored, and every value passed on is read from its entity when a tap
      // is accepted.
      this.activity = activity;
   }

   private static void ajc$preClinit() {
      Factory factory = new Factory("ClassGroupDetailActivity.java", UnreadCountClickListener.class);
      // Static part for a method-execution join point of onClick(View), reused for every tap.
      ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.teachers.main.activity.ClassGroupDetailActivity$6", "android.view.View", "v", "", "void"), 294);
   }

   private static final void onClick_aroundBody0(UnreadCountClickListener listener, View view, JoinPoint joinPoint) {
      // The counts are passed as strings built by concatenation, so 0 becomes "0". The read and
      // unread counts are both sent. ReadCountClickListener differs only in passing 1.
      InformCountActivity.showActivity(listener.activity, listener.activity.mClassGroupEntity.getMoment_id(), listener.activity.mClassGroupEntity.getCreator_display_name(), 2, listener.activity.mClassGroupEntity.getReaders_count() + "", listener.activity.mClassGroupEntity.getUnreaders_count() + "");
   }

   // Skips a repeated click on the same listener within one second.
   private static final void onClick_aroundBody1$advice(UnreadCountClickListener listener, View view, JoinPoint joinPoint, FastClickBlockAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
      // The key is this listener's hash, so tapping ReadCountClickListener and then this one
      // within a second runs both.
      int targetHash = proceedingJoinPoint.getThis().hashCode();
      // The tests short-circuit from left to right. Example: taps on this listener at 0 ms and 500
      // ms give the same hash, and 500 < 1000, so the second tap is skipped unless fast clicks are
      // allowed.
      if(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect)
            || FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect) != targetHash
            || System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect) >= 1000L) {
         // The state is recorded before the body runs, so a body that throws has still started a
         // window.
         FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect, false);
         FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect, targetHash);
         FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect, System.currentTimeMillis());

         try {
            onClick_aroundBody0(listener, view, proceedingJoinPoint);
         } catch (Throwable e) {
            // Thrown errors are printed and swallowed, so the tap still ends normally.
            e.printStackTrace();
         }
      } else {
         // A skipped tap logs a debug line and changes no state.
         KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
      }

   }

   @Override
   public void onClick(View view) {
      // this is passed as both this and target, so getThis in the advice returns this listener.
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
      onClick_aroundBody1$advice(this, view, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint)joinPoint);
   }
}
