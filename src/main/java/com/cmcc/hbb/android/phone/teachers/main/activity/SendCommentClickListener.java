/*
 * Sends the text in the activity's input field as a comment on the shown moment, addressed to the
 * user held in the activity's reply entity. A new CommentCallback receives the result. A tap
 * passes through onClick and the throttle advice before it reaches the body. The advice keeps its
 * hash and time in the shared FastClickBlockAspect instance.
 */
package com.cmcc.hbb.android.phone.teachers.main.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SendCommentClickListener implements View.OnClickListener {
   /**
    * Static part for the onClick join point, filled once by ajc$preClinit during class
    * initialisation.
    */
   private static JoinPoint.StaticPart ajc$tjp_0;
   final ClassGroupDetailActivity activity;


   static {
      ajc$preClinit();
   }

   SendCommentClickListener(ClassGroupDetailActivity activity) {
      this.activity = activity;
   }

   private static void ajc$preClinit() {
      Factory factory = new Factory("ClassGroupDetailActivity.java", SendCommentClickListener.class);
      ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.teachers.main.activity.ClassGroupDetailActivity$9", "android.view.View", "v", "", "void"), 334);
   }

   private static final void onClick_aroundBody0(SendCommentClickListener listener, View view, JoinPoint joinPoint) {
      // The text is read as typed, without trimming, at the moment the click is accepted.
      String content = listener.activity.etContent.getText().toString();
      // The reply target comes from mReplyEntity, which the activity must set before this tap; if
      // it is null, this line throws and the advice prints the error.
      listener.activity.mPresenter.addClassMomentComment(listener.activity.mClassGroupEntity.getMoment_id(), listener.activity.mReplyEntity.getReply_to_user_id(), listener.activity.mReplyEntity.getReply_to_user_display_name(), content, listener.activity.new CommentCallback());
   }

   // Skips a repeated click on the same listener within one second.
   private static final void onClick_aroundBody1$advice(SendCommentClickListener listener, View view, JoinPoint joinPoint, FastClickBlockAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
      int targetHash = proceedingJoinPoint.getThis().hashCode();
      // The body runs if fast clicks are allowed, if the stored hash is not this listener's, or if
      // 1000 ms have passed. So two sends within a second become one, while a tap on another
      // listener in between lets the second send through.
      if(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect)
            || FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect) != targetHash
            || System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect) >= 1000L) {
         FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect, false);
         FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect, targetHash);
         // The send time is stored before the request starts, so the one-second window begins at
         // the tap, not when the reply arrives.
         FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect, System.currentTimeMillis());

         try {
            onClick_aroundBody0(listener, view, proceedingJoinPoint);
         } catch (Throwable e) {
            // A failure while sending is printed, not rethrown.
            e.printStackTrace();
         }
      } else {
         // A skipped tap leaves the stored time as it is, so the window still counts from the last
         // accepted send.
         KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
      }

   }

   @Override
   public void onClick(View view) {
      // Passing this as both this and target makes the advice key on this listener's hash.
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
      onClick_aroundBody1$advice(this, view, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint)joinPoint);
   }
}
