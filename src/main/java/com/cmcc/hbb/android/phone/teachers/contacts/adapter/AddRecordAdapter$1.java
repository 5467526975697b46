package com.cmcc.hbb.android.phone.teachers.contacts.adapter;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Handles clicks on one tag label. It ignores a repeat click on the same listener within one
 * second, then calls the adapter's OnTagClickListener.
 */
class AddRecordAdapter$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final AddRecordAdapter adapter;
    final int position;

    static {
        initStaticParts();
    }

    // Describes the woven onClick execution join point
    private static void initStaticParts() {
        Factory factory = new Factory("AddRecordAdapter.java", AddRecordAdapter$1.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.cmcc.hbb.android.phone.teachers.contacts.adapter.AddRecordAdapter$1", "android.view.View", "v", "",
                        "void"), 93);
    }

    @Override
    public void onClick(View v) {
        // The join point's target is this listener, so the filter keys on this listener's hash
        // code. Each bind creates a new listener, so a rebind resets the check.
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        aroundSingleClick(this, v, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static final void aroundSingleClick(AddRecordAdapter$1 listener, View v, JoinPoint joinPoint,
            FastClickBlockAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // 获取点击的对象
        int id = proceedingJoinPoint.getThis().hashCode();
        // A click is dropped only when fast clicks are not allowed, this listener was clicked
        // last, and less than 1000 ms has passed. Clicks at 0 ms and 600 ms run once; a click at
        // 1200 ms runs again.
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect) == id
                // 点击的间隔
                && (System.currentTimeMillis()
                - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect)) < 1000L) {
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(),
                    "重复点击,已过滤");
        } else {
            //正常点击
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect,
                    false);
            //保存最新点击对象
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect,
                    id);
            //保存上一次点击时间
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect,
                    System.currentTimeMillis());
            // An accepted click has already turned off fast-click allowance and recorded this
            // listener and the time. Exceptions from the handler are printed and swallowed.
            try {
                onClickBody(listener, v, proceedingJoinPoint);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    /**
     * The position is fixed when onBindViewHolder creates the listener.
     */
    AddRecordAdapter$1(AddRecordAdapter paramAddRecordAdapter, int paramInt) {
        this.adapter = paramAddRecordAdapter;
        this.position = paramInt;
    }

    private static final void onClickBody(AddRecordAdapter$1 listener, View v, JoinPoint joinPoint) {
        // With no listener registered, the click does nothing.
        if (listener.adapter.onTagClickListener != null) {
            // Position 0 is the head label. Position 2 passes the second tag.
            if (listener.position == 0) {
                listener.adapter.onTagClickListener.onHeadTagClick(listener.position);
                return;
            }
            listener.adapter.onTagClickListener.onTagClick(listener.adapter.tags.get(listener.position - 1), listener.position);
            return;
        }
    }
}
