package com.cmcc.hbb.android.phone.teachers.classalbum.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

// 错误按钮点击：重新加载数据，过滤快速重复点击
class AlbumPhotosActivity$4
  implements View.OnClickListener
{
  /**
   * Describes onClick once for the whole class. Each click builds its join point from it.
   */
  private static JoinPoint.StaticPart staticPart = null;
  final AlbumPhotosActivity activity;

  static
  {
    initStaticPart();
  }

  private static void initStaticPart()
  {
    Factory factory = new Factory("AlbumPhotosActivity.java", AlbumPhotosActivity$4.class);
    staticPart = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "onClick",
            "com.cmcc.hbb.android.phone.teachers.classalbum.activity.AlbumPhotosActivity$4", "android.view.View",
            "v", "", "void"), 123);
  }

  AlbumPhotosActivity$4(AlbumPhotosActivity paramAlbumPhotosActivity)
  {
    this.activity = paramAlbumPhotosActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, paramView);
    // Every click goes through the shared FastClickBlockAspect instance instead of reloading
    // directly.
    onClickAdvice(this, paramView, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
  }

  private static void onClickAdvice(AlbumPhotosActivity$4 listener, View view, JoinPoint joinPoint,
      FastClickBlockAspect aspect, ProceedingJoinPoint proceedingJoinPoint)
  {
    // The filter key is this listener object's hash, not the tapped view's. For example, a click
    // accepted at t blocks a tap at t+999 but allows one at t+1000.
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
      // The state lives in the single aspect instance and is shared with other listeners. A click
      // on another listener replaces the stored hash, so alternating taps are never filtered.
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
        // Any exception from the reload is printed and swallowed, so it never reaches the click
        // dispatcher.
        e.printStackTrace();
      }
    }
  }

  private static void performClick(AlbumPhotosActivity$4 listener, View view, JoinPoint joinPoint)
  {
    // The loading view is shown before the request starts. The refresh callback later switches to
    // content, empty or error.
    listener.activity.mEmptyLayout.showLoading();
    listener.activity.refreshData();
  }
}
