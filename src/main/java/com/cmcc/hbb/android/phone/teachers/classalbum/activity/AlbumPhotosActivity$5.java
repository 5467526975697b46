package com.cmcc.hbb.android.phone.teachers.classalbum.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

// 空页面按钮点击：重新加载数据，过滤快速重复点击
class AlbumPhotosActivity$5
  implements View.OnClickListener
{
  /**
   * Built once in the static block. It identifies onClick for every join point this listener
   * creates.
   */
  private static JoinPoint.StaticPart staticPart = null;
  final AlbumPhotosActivity activity;

  static
  {
    initStaticPart();
  }

  private static void initStaticPart()
  {
    Factory factory = new Factory("AlbumPhotosActivity.java", AlbumPhotosActivity$5.class);
    staticPart = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "onClick",
            "com.cmcc.hbb.android.phone.teachers.classalbum.activity.AlbumPhotosActivity$5", "android.view.View",
            "v", "", "void"), 130);
  }

  AlbumPhotosActivity$5(AlbumPhotosActivity paramAlbumPhotosActivity)
  {
    this.activity = paramAlbumPhotosActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, paramView);
    // Clicks pass through the single FastClickBlockAspect instance, which decides whether the
    // reload runs.
    onClickAdvice(this, paramView, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
  }

  private static void onClickAdvice(AlbumPhotosActivity$5 listener, View view, JoinPoint joinPoint,
      FastClickBlockAspect aspect, ProceedingJoinPoint proceedingJoinPoint)
  {
    // The key is the hash of this listener object rather than the view argument. Repeat taps on
    // this button compare against it.
    int hashCode = proceedingJoinPoint.getThis().hashCode();
    // 同一控件1秒内的重复点击被忽略
    if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect)
        && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect)
        == hashCode && System.currentTimeMillis()
        - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect)
        < 1000L)
    {
      KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(),
          "重复点击,已过滤");
    }
    else
    {
      // Accepted clicks overwrite the shared hash and time, so a tap on the error button in
      // between lets this button fire again at once.
      FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect,
          false);
      FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect,
          hashCode);
      FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect,
          System.currentTimeMillis());
      try
      {
        performClick(listener, view, proceedingJoinPoint);
      }
      catch (Throwable e)
      {
        // Failures in the reload are logged by printStackTrace and not rethrown.
        e.printStackTrace();
      }
    }
  }

  private static void performClick(AlbumPhotosActivity$5 listener, View view, JoinPoint joinPoint)
  {
    // Shows loading first, then refreshes from the first page exactly like a pull-to-refresh.
    listener.activity.mEmptyLayout.showLoading();
    listener.activity.refreshData();
  }
}
