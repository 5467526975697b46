/*
 * Handles the confirm button of the delete dialog. An accepted click closes the dialog, shows the
 * activity's loading dialog and asks the presenter to delete the entry by id, with an OptCallback
 * for the captured row position. Clicks arrive through onClick, which packages them as an AspectJ
 * join point and lets onClickAdvice decide whether onClickBody runs. The repeat-click state lives
 * on the FastClickBlockAspect instance returned by aspectOf(). clickStaticPart is set by preClinit
 * in the static initializer.
 */
package com.cmcc.hbb.android.phone.teachers.collect.view.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;
import com.hx.hbb.phone.widget.MaterialDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DeleteConfirmClickListener implements View.OnClickListener {
    final CollectionListActivity activity;
    final MaterialDialog dialog;
    /**
     * Collection id from the long-pressed item. It is forwarded unchanged to deleteCollection.
     */
    final String id;
    /**
     * Adapter row index taken at long-press time. On success OptCallback removes exactly this
     * index.
     */
    final int position;

    DeleteConfirmClickListener(CollectionListActivity activity, MaterialDialog dialog, String id, int position) {
        this.activity = activity;
        this.dialog = dialog;
        this.id = id;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
        onClickAdvice(this, v, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * The order matters: the loading dialog must be showing before the request starts, because
     * OptCallback dismisses it on either outcome. OptCallback is an inner class, so it is created
     * through the activity instance.
     */
    private final static void onClickBody(final DeleteConfirmClickListener dc, View view, JoinPoint joinPoint) {
        dc.dialog.dismiss();
        dc.activity.mLoadingDialog.show(R.string.submitting);
        dc.activity.mPresenter.deleteCollection(dc.id, dc.activity.new OptCallback(dc.position));
    }

    /**
     * Written once by preClinit. Every onClick reads it to build the join point.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;

    static {
        preClinit();
    }

    // Drops a repeated click on the same listener within one second
    private static void onClickAdvice(DeleteConfirmClickListener dc, View view, FastClickBlockAspect aspect, ProceedingJoinPoint joinPoint) {

        // getThis() is this listener, because onClick passes this as both this and target. So a
        // quick second tap on confirm maps to the same hash.
        Object v = joinPoint.getThis();
        int vID = v.hashCode();

        // A click passes when the pass flag is set, the last click came from another listener, or
        // 1000 ms or more have passed. For example, taps at 2000 and 2400 send only one delete
        // request, since 400 < 1000.
        if (FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                || FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect) != vID
                || System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect) >= 1000L) {
            // Recording happens before the body runs, so even a body that throws blocks repeats
            // for the next second.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect, false);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect, vID);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect, System.currentTimeMillis());

            try {
                onClickBody(dc, view, joinPoint);
            } catch (Throwable throwable) {
                // Swallowing here means a failure inside onClickBody is only printed. The delete
                // dialog may already be dismissed at that point.
                throwable.printStackTrace();
            }
        } else {
            // Only a debug log is written; the dropped click has no other effect.
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
        }
    }

    private static void preClinit() {
        // Describes the executing onClick for the join point. Factory receives the signature parts
        // as strings.
        Factory factory = new Factory("CollectionListActivity.java", DeleteConfirmClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.teachers.collect.view.activity.CollectionListActivity$7", "android.view.View", "view", "", "void"), 168);
    }

}
