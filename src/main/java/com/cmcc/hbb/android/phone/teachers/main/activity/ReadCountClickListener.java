/*
 * Opens InformCountActivity for the shown moment with 1, passing the moment id, the creator's
 * display name and both count strings. A tap goes from onClick through the throttle advice to the
 * body. The advice decides using the hash and time stored in the shared FastClickBlockAspect
 * instance, which all of these listeners write.
 */
package com.cmcc.hbb.android.phone.teachers.main.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;
import com.cmcc.hbb.android.phone.teachers.classmoment.view.activity.InformCountActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ReadCountClickListener implements View.OnClickListener {
   /**
    * Set to null here, then filled by the static block that follows, since static initialisers run
    * in textual order.
    */
   private static JoinPoint.StaticPart ajc$tjp_0 = null;
   final ClassGroupDetailActivity activity;


   static {
      ajc$preClinit();
   }

   ReadCountClickListener(ClassGroupDetailActivity activity) {
      this.activity = activity;
   }

   private static void ajc$preClinit() {
      Factory factory = new Factory("ClassGroupDetailActivity.java", ReadCountClickListener.class);
      // Describes a public method-execution of onClick that takes one View named v and returns
      // void.
      ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.teachers.main.activity.ClassGroupDetailActivity$5", "android.view.View", "v", "", "void"), 284);
   }

   private static final void onClick_aroundBody0(ReadCountClickListener listener, View view, JoinPoint joinPoint) {
      // The counts are passed as strings built by concatenation, so 12 becomes "12". The read and
      // unread counts are both sent. UnreadCountClickListener differs only in passing 2.
      InformCountActivity.showActivity(listener.activity, listener.activity.mClassGroupEntity.getMoment_id(), listener.activity.mClassGroupEntity.getCreator_display_name(), 1, listener.activity.mClassGroupEntity.getReaders_count() + "", listener.activity.mClassGroupEntity.getUnreaders_count() + "");
   }

   // Skips a repeated click on the same listener within one second.
   private static final void onClick_aroundBody1$advice(ReadCountClickListener listener, View view, JoinPoint joinPoint, FastClickBlockAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
      // The key is this listener's hash, so UnreadCountClickListener has its own window.
      int targetHash = proceedingJoinPoint.getThis().hashCode();
      // Any one true test lets the body run. Example: a tap at 0 ms runs; a tap at 300 ms is
      // skipped because the hash matches and 300 < 1000; a tap at 1200 ms runs again.
      if(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect)
            || FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect) != targetHash
            || System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect) >= 1000L) {
         // Clearing the allow flag means the next click faces the hash and time tests, unless
         // something sets the flag again.
         FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect, false);
         FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect, targetHash);
         FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect, System.currentTimeMillis());

         try {
            // The body does not read the join point it is given.
            onClick_aroundBody0(listener, view, proceedingJoinPoint);
         } catch (Throwable e) {
            // Any Throwable from the body is printed and swallowed.
            e.printStackTrace();
         }
      } else {
         // A skipped tap does not update the stored time, so repeated fast taps do not push the
         // window forward.
         KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
      }

   }

   @Override
   public void onClick(View view) {
      // Passing this as both this and target makes getThis in the advice return this listener,
      // whose hash keys the throttle.
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
      onClick_aroundBody1$advice(this, view, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint)joinPoint);
   }
}
