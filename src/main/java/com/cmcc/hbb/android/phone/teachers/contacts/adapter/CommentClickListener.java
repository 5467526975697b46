/*
 * Forwards a click on a comment row's button to the adapter's comment callback, after dropping
 * repeated clicks. initJoinPoints runs once in the static initializer and builds a join-point
 * static part that every instance shares. Each onClick wraps this listener and the clicked view
 * into a join point and passes it, with the FastClickBlockAspect instance, to onClickAdvice.
 * onClickAdvice reads and updates the aspect's shared last-click state and then calls onClickBody,
 * which hands the captured row position to ContactsCommentAdapter.listener.
 */
package com.cmcc.hbb.android.phone.teachers.contacts.adapter;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CommentClickListener implements View.OnClickListener{

    /**
     * Kept so the adapter's listener field is read at click time rather than at construction, so a
     * callback set after binding still receives clicks.
     */
    final ContactsCommentAdapter adapter;
    /**
     * The adapter position captured when the row was bound.
     */
    final int position;

    /**
     * Describes the onClick method execution; it is built once and reused for every click on every
     * instance.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null ;

    static {
        initJoinPoints() ;
    }

    private static void initJoinPoints() {

        Factory factory = new Factory("ContactsCommentAdapter.java", CommentClickListener.class);

        clickJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION,
                factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.teachers.contacts.adapter.ContactsCommentAdapter$1",
                        "android.view.View", "v", "", "void"), 64);

    }

    @Override
    public void onClick(View v) {
        // This listener is passed as both this and target, so pjp.getThis() in the advice returns
        // this listener object.
        JoinPoint jp = Factory.makeJP(clickJoinPoint, this, this, v);
        onClickAdvice(this, v, jp, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) jp);
    }

    // 同一控件 1 秒内的重复点击被过滤, 否则记录本次点击并执行点击逻辑
    private static final void onClickAdvice(CommentClickListener commentClickListener, View view, JoinPoint joinPoint, FastClickBlockAspect aspectObject, ProceedingJoinPoint pjp) {
        // A click is dropped only if the one-shot allow flag is off, the stored hash equals this
        // listener's hash, and less than 1000 ms have passed since the last accepted click.
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspectObject)
                && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspectObject) == pjp.getThis().hashCode()
                && System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspectObject) < 1000L) {
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(), "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
            return;
        }else {
            // The allow flag is cleared here, so setting it true lets exactly one click skip the
            // check.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspectObject, false);
            // A filtered click returns before these stores, so it does not restart the window. For
            // example, clicks at 5000, 5600 and 6100 ms on one listener run, drop, run, because
            // 6100 - 5000 = 1100.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspectObject, pjp.getThis().hashCode());
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspectObject, System.currentTimeMillis());
        }

        // Any Throwable from the callback is printed and swallowed, so it never escapes onClick.
        try {
            onClickBody(commentClickListener, view, pjp);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    CommentClickListener(ContactsCommentAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    private static final void onClickBody(CommentClickListener commentClickListener, View view, JoinPoint joinPoint) {

        // With no callback registered, the click is consumed and has no effect.
        if (commentClickListener.adapter.listener != null) {
            commentClickListener.adapter.listener.onClick(commentClickListener.position);
        }
    }
}
