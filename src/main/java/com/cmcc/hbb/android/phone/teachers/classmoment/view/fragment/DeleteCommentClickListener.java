/*
 * Deletes a comment once the confirm button of its dialog is pressed, and filters out repeated
 * presses. onClick wraps the click in a join point built from the static part prepared at class
 * load. It then hands that join point and the shared FastClickBlockAspect instance to the advice
 * method. The advice uses click state stored on that instance to decide whether the body runs. The
 * body asks the fragment's presenter to delete the comment and closes the dialog.
 */
package com.cmcc.hbb.android.phone.teachers.classmoment.view.fragment;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.telvavex.hbb.domain.classmoment.models.CommentEntity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/* compiled from: ClassGroupHbbFragment */
class DeleteCommentClickListener implements View.OnClickListener {
    /**
     * Filled by the class initializer before any click can arrive; onClick creates each join point
     * from it.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final CommentEntity commentEntity;
    final MaterialDialog dialog;
    /**
     * List position supplied by the fragment, handed on unchanged to the delete callback.
     */
    final int position;
    final ClassGroupHbbFragment fragment;

    static {
        ajc$preClinit();
    }

    DeleteCommentClickListener(ClassGroupHbbFragment fragment, CommentEntity commentEntity, int i, MaterialDialog materialDialog) {
        this.fragment = fragment;
        this.commentEntity = commentEntity;
        this.position = i;
        this.dialog = materialDialog;
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
        onClick_aroundBody1$advice(this, v, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Drops a repeated click on the same listener within one second
    private static final void onClick_aroundBody1$advice(DeleteCommentClickListener listener, View v, JoinPoint joinPoint,
            FastClickBlockAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // Keyed on this listener object. The aspect keeps only one key and one time for every
        // listener that uses it, so a click elsewhere in between makes the next click here count
        // as new.
        int hashCode = proceedingJoinPoint.getThis().hashCode();
        // Three conditions must all hold to drop the click: the bypass flag is off, the key is
        // unchanged, and the gap since the last accepted click is below 1000 ms. For example, with
        // an accepted click at t=0, t=999 is dropped and t=1000 goes through.
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect) == hashCode
                && System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect) < 1000L) {
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(), "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
        } else {
            // The state is updated before the body runs, so the window starts at this click even
            // if the body then fails. Clearing the bypass flag limits a true flag to a single
            // click.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect, false);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect, hashCode);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect, System.currentTimeMillis());
            try {
                onClick_aroundBody0(listener, v, proceedingJoinPoint);
            } catch (Throwable e) {
                // Any exception from the delete request or the dismiss is printed and not
                // rethrown.
                e.printStackTrace();
            }
        }
    }

    private static final void onClick_aroundBody0(DeleteCommentClickListener listener, View v, JoinPoint joinPoint) {
        // Sends the comment's id. The result goes to a new callback bound to the fragment, created
        // with 10 and the stored position.
        listener.fragment.mPresenter.delComments(listener.commentEntity.get_id(), listener.fragment.new OptGroupCallback(10, listener.position));
        // The dialog closes right after the request is issued, without waiting for the callback.
        listener.dialog.dismiss();
    }

    private static /* synthetic */ void ajc$preClinit() {
        // Builds the static part once, describing the execution of onClick with a single View
        // parameter and a void return.
        Factory factory = new Factory("ClassGroupHbbFragment.java", DeleteCommentClickListener.class);
        ajc$tjp_0 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.teachers.classmoment.view.fragment.ClassGroupHbbFragment$12", "android.view.View", "v", "", "void"), 540);
    }

}
