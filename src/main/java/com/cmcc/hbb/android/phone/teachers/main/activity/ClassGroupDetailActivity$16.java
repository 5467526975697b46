package com.cmcc.hbb.android.phone.teachers.main.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;
import com.hx.hbb.phone.widget.MaterialDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Confirms a delete by asking the presenter to delete this moment, then closes the dialog.
 */
class ClassGroupDetailActivity$16 implements View.OnClickListener {
   private static JoinPoint.StaticPart ajc$tjp_0 = null;
   final ClassGroupDetailActivity activity;
   final MaterialDialog dialog;


   static {
      // The static join-point part must be set before any click, because onClick builds each join
      // point from it.
      ajc$preClinit();
   }

   ClassGroupDetailActivity$16(ClassGroupDetailActivity activity, MaterialDialog dialog) {
      this.activity = activity;
      this.dialog = dialog;
   }

   private static void ajc$preClinit() {
      Factory factory = new Factory("ClassGroupDetailActivity.java", ClassGroupDetailActivity$16.class);
      ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.teachers.main.activity.ClassGroupDetailActivity$16", "android.view.View", "v", "", "void"), 695);
   }

   private static final void onClick_aroundBody0(ClassGroupDetailActivity$16 listener, View view, JoinPoint joinPoint) {
      // The label type becomes a string by concatenation, so 2 is sent as "2". If this call
      // throws, dismiss is skipped and the dialog stays open.
      listener.activity.mPresenter.deleteDataByBusinessId(listener.activity.mClassGroupEntity.getMoment_id(), "" + listener.activity.mClassGroupEntity.getLabel_type(), listener.activity.new OptCallback(6));
      listener.dialog.dismiss();
   }

   // Skips a repeated click on the same listener within one second.
   private static final void onClick_aroundBody1$advice(ClassGroupDetailActivity$16 listener, View view, JoinPoint joinPoint, FastClickBlockAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
      int targetHash = proceedingJoinPoint.getThis().hashCode();
      // When the allow flag is clear and no other listener was clicked in between, a second tap
      // within 1000 ms is dropped. So a quick double tap sends one delete request.
      if(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect)
            || FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect) != targetHash
            || System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect) >= 1000L) {
         // State is written before the body, so a delete that throws still counts as the accepted
         // click.
         FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect, false);
         FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect, targetHash);
         FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect, System.currentTimeMillis());

         try {
            onClick_aroundBody0(listener, view, proceedingJoinPoint);
         } catch (Throwable e) {
            e.printStackTrace();
         }
      } else {
         // A dropped click only writes a debug log and has no other effect.
         KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
      }

   }

   @Override
   public void onClick(View view) {
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
      onClick_aroundBody1$advice(this, view, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint)joinPoint);
   }
}
