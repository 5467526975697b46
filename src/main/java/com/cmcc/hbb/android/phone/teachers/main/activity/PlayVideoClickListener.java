/*
 * Opens the video player for the moment shown in ClassGroupDetailActivity, passing a cover image
 * URL and a video URL built from the moment's VideoEntity. A tap runs onClick, which builds a join
 * point and hands it to the throttle advice. The advice uses state in the shared
 * FastClickBlockAspect instance to decide whether to call the body. When it calls the body, it
 * records this listener's hash and the current time.
 */
package com.cmcc.hbb.android.phone.teachers.main.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.envconfigs.constant.EnvUrlConstants;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;
import com.telvavex.hbb.domain.classmoment.requestentity.VideoEntity;

import java.io.File;

import mabeijianxi.camera.VideoPlayerActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PlayVideoClickListener implements View.OnClickListener {
   private static JoinPoint.StaticPart ajc$tjp_0 = null;
   final ClassGroupDetailActivity activity;


   static {
      // Fills ajc$tjp_0 when the class loads, after its null initialiser; onClick needs it to be
      // set.
      ajc$preClinit();
   }

   PlayVideoClickListener(ClassGroupDetailActivity activity) {
      // Only the activity is kept, and the body reads it at click time, so it sees whatever entity
      // the activity holds then.
      this.activity = activity;
   }

   private static void ajc$preClinit() {
      Factory factory = new Factory("ClassGroupDetailActivity.java", PlayVideoClickListener.class);
      ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.teachers.main.activity.ClassGroupDetailActivity$12", "android.view.View", "v", "", "void"), 377);
   }

   private static final void onClick_aroundBody0(PlayVideoClickListener listener, View view, JoinPoint joinPoint) {
      // The video entity is read on every tap; if it is null, the next line throws, and the advice
      // catches and prints that.
      VideoEntity video = listener.activity.mClassGroupEntity.getVideo();
      String coverUrl = FileUrlUtils.getImageUrlWithDomain(video.getCover_url());
      // The address is the endpoint constant, then the platform file separator, then the stored
      // path; with separator "/" and path "a.mp4", it ends in "/a.mp4".
      String videoUrl = EnvUrlConstants.QINIU_FILEURL_ENDPOINT + File.separator + video.getVideo_url();
      VideoPlayerActivity.showActivity(listener.activity, false, coverUrl, videoUrl);
   }

   // Skips a repeated click on the same listener within one second.
   private static final void onClick_aroundBody1$advice(PlayVideoClickListener listener, View view, JoinPoint joinPoint, FastClickBlockAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
      int targetHash = proceedingJoinPoint.getThis().hashCode();
      // A tap is skipped only when all three tests fail: fast clicks are not allowed, the stored
      // hash equals this listener's, and under 1000 ms have passed. A tap on another listener in
      // between changes the stored hash, so the next tap here runs at once.
      if(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect)
            || FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect) != targetHash
            || System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect) >= 1000L) {
         FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect, false);
         FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect, targetHash);
         // The time is stored before the player opens, so the window counts from the start of this
         // click.
         FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect, System.currentTimeMillis());

         try {
            onClick_aroundBody0(listener, view, proceedingJoinPoint);
         } catch (Throwable e) {
            e.printStackTrace();
         }
      } else {
         // A skipped tap only leaves a debug line under the aspect's tag.
         KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
      }

   }

   @Override
   public void onClick(View view) {
      // Builds the runtime join point with this listener as both this and target and the view as
      // the single argument.
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
      onClick_aroundBody1$advice(this, view, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint)joinPoint);
   }
}
