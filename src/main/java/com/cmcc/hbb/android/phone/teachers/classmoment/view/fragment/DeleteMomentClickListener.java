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
class DeleteMomentClickListener implements View.OnClickListener {
    /**
     * Filled once by ajc$preClinit when the class loads.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final MaterialDialog dialog;
    final MomentEntity momentEntity;
    final int position;
    final ClassGroupHbbFragment fragment;

    static {
        ajc$preClinit();
    }

    DeleteMomentClickListener(ClassGroupHbbFragment fragment, MaterialDialog materialDialog, MomentEntity momentEntity, int i) {
        this.fragment = fragment;
        this.dialog = materialDialog;
        this.momentEntity = momentEntity;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        onClick_aroundBody1$advice(this, view, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Drops a repeated click on the same listener within one second
    private static final void onClick_aroundBody1$advice(DeleteMomentClickListener listener, View view, JoinPoint joinPoint,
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

    private static final void onClick_aroundBody0(DeleteMomentClickListener listener, View view, JoinPoint joinPoint) {
        // The dialog closes first, before either delete path is taken.
        listener.dialog.dismiss();
        // A null or empty moment_id sends the delete by local _id through delUncompleteData.
        // Otherwise deleteClassGroup gets the moment_id. Both paths use OptGroupCallback with 1
        // and the captured position.
        if (TextUtils.isEmpty(listener.momentEntity.getMoment_id())) {
            long id = listener.momentEntity.get_id();
            listener.fragment.mPresenter.delUncompleteData(id, listener.fragment.new OptGroupCallback(1, listener.position));
            // The id is boxed as Long so that remove matches the map's keys. The entry leaves
            // mProgressDatas right away, without waiting for the callback.
            listener.fragment.mProgressDatas.remove(Long.valueOf(id));
            // This runs after the removal, so the tips are computed from the smaller map.
            listener.fragment.changeUploadTips();
            return;
        }
        listener.fragment.mPresenter.deleteClassGroup(listener.momentEntity.getMoment_id(), listener.fragment.new OptGroupCallback(1, listener.position));
    }

    /**
     * Runs from the static block, so ajc$tjp_0 is set before any click.
     */
    private static /* synthetic */ void ajc$preClinit() {
        Factory factory = new Factory("ClassGroupHbbFragment.java", DeleteMomentClickListener.class);
        ajc$tjp_0 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.teachers.classmoment.view.fragment.ClassGroupHbbFragment$14", "android.view.View", "view", "", "void"), 565);
    }

}
