/*
 * Click handler for the error state's button, which retries loading by calling getData on the
 * fragment. onClick wraps each click in an AspectJ join point and hands it, with
 * FastClickBlockAspect's instance, to the advice method. That method filters repeats and updates
 * the last-click record before running the body. The record is held in the aspect instance from
 * aspectOf(), not in this listener. When fast clicks are not allowed, a second click on this
 * listener within 1000 ms of the last accepted one is logged and ignored.
 */
package com.cmcc.hbb.android.phone.teachers.addressbook.view.fragment;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ErrorButtonClickListener implements View.OnClickListener {
  /**
   * Static join point describing onClick; set once by ajc$preClinit at class load and shared by
   * all clicks.
   */
  private static JoinPoint.StaticPart ajc$tjp_0 = null;

  /**
   * The fragment whose data every accepted click reloads.
   */
  final AddressBookHbbFragment fragment;

  ErrorButtonClickListener(AddressBookHbbFragment fragment) {
    this.fragment = fragment;
  }

  private static final void onClick_aroundBody1$advice(ErrorButtonClickListener object, View v, JoinPoint thisJoinPoint, FastClickBlockAspect aspectOf, ProceedingJoinPoint joinPoint) {
    //检查代码区
    int tempMethodHashCode = joinPoint.getThis().hashCode();
    // All three conditions must hold to drop a click: fast clicks are disallowed, the recorded
    // target is this listener, and less than 1000 ms have passed. Example: accepted at 0, clicks
    // at 300 and 900 are dropped, and 1000 is accepted because 1000 - 0 is not below 1000.
    if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspectOf)
            && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspectOf) == tempMethodHashCode
            && System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspectOf) < 1000) {
      //重复点击，直接过滤
      KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
      return;
    }
    // Updating the record before the body means even a click whose body throws counts as the last
    // accepted click.
    FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspectOf, false);
    FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspectOf, tempMethodHashCode);
    FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspectOf, System.currentTimeMillis());

    //需要的方法区
    try {
      // Exceptions from getData are printed and not rethrown, so a failed retry never escapes the
      // click handler.
      onClick_aroundBody0(object, v, joinPoint);//此方法会运行该切面方法名的方法
    } catch (Throwable throwable) {
      throwable.printStackTrace();
    }
  }

  private static void ajc$preClinit() {
    org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("AddressBookHbbFragment.java", ErrorButtonClickListener.class);
    // The signature records AddressBookHbbFragment$2 and AddressBookHbbFragment.java, so join
    // point text and logs show those names instead of this class.
    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.teachers.addressbook.view.fragment.AddressBookHbbFragment$2", "android.view.View", "v", "", "void"), 118);
  }

  @Override
  public void onClick(View v) {
    // Each click gets its own join point, with this listener as this and target and the clicked
    // view as the only argument.
    JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_0,
            this, this, v);
    onClick_aroundBody1$advice(this, v, joinPoint, FastClickBlockAspect.aspectOf(),
            (ProceedingJoinPoint) joinPoint);
  }

  static {
    // Runs when the class loads, so ajc$tjp_0 is set before the first makeJP call reads it.
    ajc$preClinit();
  }

  /**
   * The guarded body: it retries loading through getData, which shows the loading state and sends
   * the request again.
   */
  private static final void onClick_aroundBody0(ErrorButtonClickListener object, View v, JoinPoint joinPoint) {
    object.fragment.getData();
  }
}
