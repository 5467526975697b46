package com.cmcc.hbb.android.phone.teachers.classmoment.view.fragment;

import android.text.TextUtils;
import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.telvavex.hbb.domain.classmoment.models.MomentEntity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/* compiled from: ClassGroupHbbFragment */
class ClassGroupHbbFragment$14 implements View.OnClickListener {
    /**
     * Filled once by ajc$preClinit when the class loads.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final MaterialDialog val$mdView;
    final MomentEntity val$momentEntity;
    final int val$position;
    final ClassGroupHbbFragment this$0;

    static {
        ajc$preClinit();
    }

    ClassGroupHbbFragment$14(ClassGroupHbbFragment this$0, MaterialDialog materialDialog, MomentEntity momentEntity, int i) {
        this.this$0 = this$0;
        this.val$mdView = materialDialog;
        this.val$momentEntity = momentEntity;
        this.val$position = i;
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        onClick_aroundBody1$advice(this, view, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Drops a repeated click on the same listener within one second
    private static final void onClick_aroundBody1$advice(ClassGroupHbbFragment$14 listener, View view, JoinPoint joinPoint,
            FastClickBlockAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        int hashCode = proceedingJoinPoint.getThis().hashCode();
        // A click is dropped only if fast clicks are off, the stored hash equals this listener's,
        // and under 1000 ms have passed. This blocks a second delete request from a quick double
        // tap.
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect) == hashCode
                && System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect) < 1000L) {
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(), "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
        } else {
            // The state is recorded before the body runs, so a repeat tap during the delete is
            // timed from this click.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect, false);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect, hashCode);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect, System.currentTimeMillis());
            try {
                onClick_aroundBody0(listener, view, proceedingJoinPoint);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    private static final void onClick_aroundBody0(ClassGroupHbbFragment$14 listener, View view, JoinPoint joinPoint) {
        // The dialog closes first, before either delete path is taken.
        listener.val$mdView.dismiss();
        // A null or empty moment_id sends the delete by local _id through delUncompleteData.
        // Otherwise deleteClassGroup gets the moment_id. Both paths use OptGroupCallback with 1
        // and the captured position.
        if (TextUtils.isEmpty(listener.val$momentEntity.getMoment_id())) {
            long id = listener.val$momentEntity.get_id();
            listener.this$0.mPresenter.delUncompleteData(id, listener.this$0.new OptGroupCallback(1, listener.val$position));
            // The id is boxed as Long so that remove matches the map's keys. The entry leaves
            // mProgressDatas right away, without waiting for the callback.
            listener.this$0.mProgressDatas.remove(Long.valueOf(id));
            // This runs after the removal, so the tips are computed from the smaller map.
            listener.this$0.changeUploadTips();
            return;
        }
        listener.this$0.mPresenter.deleteClassGroup(listener.val$momentEntity.getMoment_id(), listener.this$0.new OptGroupCallback(1, listener.val$position));
    }

    /**
     * Runs from the static block, so ajc$tjp_0 is set before any click.
     */
    private static /* synthetic */ void ajc$preClinit() {
        Factory factory = new Factory("ClassGroupHbbFragment.java", ClassGroupHbbFragment$14.class);
        ajc$tjp_0 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.teachers.classmoment.view.fragment.ClassGroupHbbFragment$14", "android.view.View", "view", "", "void"), 565);
    }

}
