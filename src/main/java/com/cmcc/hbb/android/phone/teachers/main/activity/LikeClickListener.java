/*
 * Handles taps on the like control of the moment shown in ClassGroupDetailActivity. If the moment
 * is already liked, it shows a toast; otherwise it asks the activity's presenter to send a like.
 * Each tap goes from onClick to the throttle advice and then to the body. The advice reads and
 * writes throttle state in the single FastClickBlockAspect instance, which the other listeners of
 * this screen share, so their clicks also decide whether this one runs.
 */
package com.cmcc.hbb.android.phone.teachers.main.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;
import com.cmcc.hbb.android.phone.teachers.base.utils.SingletonToastUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class LikeClickListener implements View.OnClickListener {
   /**
    * Static join point description, built once when the class loads and reused by every click.
    */
   private static JoinPoint.StaticPart ajc$tjp_0;
   final ClassGroupDetailActivity activity;


   static {
      // Must run during class initialisation so that the static part exists before the first
      // onClick builds a join point from it.
      ajc$preClinit();
   }

   LikeClickListener(ClassGroupDetailActivity activity) {
      this.activity = activity;
   }

   private static void ajc$preClinit() {
      Factory factory = new Factory("ClassGroupDetailActivity.java", LikeClickListener.class);
      ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.teachers.main.activity.ClassGroupDetailActivity$4", "android.view.View", "v", "", "void"), 272);
   }

   private static final void onClick_aroundBody0(LikeClickListener listener, View view, JoinPoint joinPoint) {
      // Only the value 1 counts as already liked; any other value, 0 included, sends a request.
      if(listener.activity.mClassGroupEntity.getAlready_thumbup() == 1) {
         SingletonToastUtils.showLongToast(R.string.already_zan);
      } else {
         // The reply arrives through a new OptCallback that is built on the activity with 3.
         listener.activity.mPresenter.thumbups(listener.activity.mClassGroupEntity.getMoment_id(), listener.activity.new OptCallback(3));
      }

   }

   // Skips a repeated click on the same listener within one second.
   private static final void onClick_aroundBody1$advice(LikeClickListener listener, View view, JoinPoint joinPoint, FastClickBlockAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
      int targetHash = proceedingJoinPoint.getThis().hashCode();
      // The body runs if fast clicks are allowed, if the stored hash belongs to another listener,
      // or if at least 1000 ms have passed. Example: a like at 0 ms runs and records 0, a second
      // like at 400 ms is skipped, and one at 1000 ms runs.
      if(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect)
            || FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect) != targetHash
            || System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect) >= 1000L) {
         // State is recorded before the body runs, so even a body that throws still starts a new
         // one-second window.
         FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect, false);
         FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect, targetHash);
         FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect, System.currentTimeMillis());

         try {
            onClick_aroundBody0(listener, view, proceedingJoinPoint);
         } catch (Throwable e) {
            // Any failure in the body is printed and not rethrown, so onClick returns normally.
            e.printStackTrace();
         }
      } else {
         KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
      }

   }

   @Override
   public void onClick(View view) {
      // This listener is passed as both this and target, so getThis in the advice returns it and
      // its hashCode becomes the throttle key.
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
      onClick_aroundBody1$advice(this, view, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint)joinPoint);
   }
}
