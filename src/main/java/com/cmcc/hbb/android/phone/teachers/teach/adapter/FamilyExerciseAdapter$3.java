package com.cmcc.hbb.android.phone.teachers.teach.adapter;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;
import com.telvavex.hbb.domain.teaching.responseentity.FamilyActivityEntity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Course-link click handler. It runs the adapter listener with OPT_TYPE_CLICK_COURSE (2) unless
 * the click repeats too soon.
 */
class FamilyExerciseAdapter$3 implements View.OnClickListener {
  private static JoinPoint.StaticPart onClickStaticPart = null;
  final int position;
  final FamilyExerciseAdapter adapter;

  final FamilyActivityEntity entity;

  static {
    // Builds the join-point descriptor once per class load. onClick reuses it for every click.
    initStaticParts();
  }

  private static void initStaticParts() {
    Factory factory = new Factory("FamilyExerciseAdapter.java", FamilyExerciseAdapter$3.class);
    onClickStaticPart = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "onClick",
            "com.cmcc.hbb.android.phone.teachers.teach.adapter.FamilyExerciseAdapter$3", "android.view.View", "v",
            "", "void"), 118);
  }

  FamilyExerciseAdapter$3(FamilyExerciseAdapter adapter, FamilyActivityEntity entity,
      int position) {
    this.adapter = adapter;
    this.entity = entity;
    this.position = position;
  }

  @Override public void onClick(View v) {
    JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v);
    onClickAdvice(this, v, point, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) point);
  }

  // Drops a repeated click on the same view within one second
  private static final void onClickAdvice(FamilyExerciseAdapter$3 listener, View v, JoinPoint point,
      FastClickBlockAspect aspect, ProceedingJoinPoint proceedingPoint) {
    // The key is this listener's hash, not the view's. For example, after a click recorded at 5000
    // ms, a repeat at 5800 ms is dropped (800 < 1000) and one at 6000 ms runs.
    int hashCode = proceedingPoint.getThis().hashCode();
    if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect)
        && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect)
        == hashCode && System.currentTimeMillis()
        - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect)
        < 1000L) {
      KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(),
          "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
    } else {
      // Click state is recorded before the body runs, so a body that throws still blocks repeats
      // for one second. Its exception is printed, not rethrown.
      FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect,
          false);
      FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect,
          hashCode);
      FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect,
          System.currentTimeMillis());
      try {
        onClickBody(listener, v, proceedingPoint);
      } catch (Throwable e) {
        e.printStackTrace();
      }
    }
  }

  private static final void onClickBody(FamilyExerciseAdapter$3 listener, View v, JoinPoint point) {
    // The adapter's listener is read at click time, not at bind time.
    listener.adapter.mOnItemOptListener.onOpt(listener.entity, 2, listener.position);
  }
}
