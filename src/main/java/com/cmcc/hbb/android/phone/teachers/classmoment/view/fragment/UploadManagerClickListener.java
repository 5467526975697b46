package com.cmcc.hbb.android.phone.teachers.classmoment.view.fragment;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;
import com.cmcc.hbb.android.phone.teachers.classmoment.view.activity.UploadMangerActivity;
import com.telvavex.hbb.data.classmoment.event.UploadProgressEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/* compiled from: ClassGroupHbbFragment */
class UploadManagerClickListener implements View.OnClickListener {
    /**
     * Filled once by ajc$preClinit when the class loads, and read by every later onClick.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final ClassGroupHbbFragment fragment;

    static {
        ajc$preClinit();
    }

    UploadManagerClickListener(ClassGroupHbbFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Both this and target are the listener, so the advice below keys on the listener rather
        // than on the View.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
        onClick_aroundBody1$advice(this, v, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Drops a repeated click on the same listener within one second
    private static final void onClick_aroundBody1$advice(UploadManagerClickListener listener, View v, JoinPoint joinPoint,
            FastClickBlockAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        int hashCode = proceedingJoinPoint.getThis().hashCode();
        // A click is dropped only if all three hold: fast clicks are off, the stored hash equals
        // this listener's, and under 1000 ms have passed. With the last click at 5000 ms, a click
        // at 5800 ms is dropped and one at 6000 ms runs.
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect) == hashCode
                && System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect) < 1000L) {
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(), "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
        } else {
            // The state is written before the body runs, so a click that arrives during it is
            // timed from now. A click on another listener overwrites the stored hash and time, and
            // isAllowFastClick is set back to false after any click that passes.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect, false);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect, hashCode);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect, System.currentTimeMillis());
            try {
                onClick_aroundBody0(listener, v, proceedingJoinPoint);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    private static final void onClick_aroundBody0(UploadManagerClickListener listener, View v, JoinPoint joinPoint) {
        // The values are copied into a list so they can be sorted without touching the map. An
        // empty map still opens the activity with an empty list.
        List<UploadProgressEvent> progressEvents = new ArrayList<>();
        for (UploadProgressEvent value : listener.fragment.mProgressDatas.values()) {
            progressEvents.add(value);
        }
        // The JSON array handed to the activity holds the events newest first.
        Collections.sort(progressEvents, new NewestFirstComparator(listener));
        String uploaddataJson = JsonParser.toJson(progressEvents);
        UploadMangerActivity.showActivity(listener.fragment.getActivity(), uploaddataJson);
    }

    /**
     * Runs from the static block before any click, so ajc$tjp_0 is set when onClick uses it.
     */
    private static /* synthetic */ void ajc$preClinit() {
        Factory factory = new Factory("ClassGroupHbbFragment.java", UploadManagerClickListener.class);
        ajc$tjp_0 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.teachers.classmoment.view.fragment.ClassGroupHbbFragment$10", "android.view.View", "v", "", "void"), 474);
    }

    static class NewestFirstComparator implements Comparator<UploadProgressEvent> {
        final /* synthetic */ UploadManagerClickListener listener;

        NewestFirstComparator(UploadManagerClickListener listener) {
            this.listener = listener;
        }

        @Override
        public int compare(UploadProgressEvent lhs, UploadProgressEvent rhs) {
            return lhs.entity.getCreated_at() > rhs.entity.getCreated_at() ? -1 : (lhs.entity.getCreated_at() < rhs.entity.getCreated_at() ? 1 : 0);
        }
    }
}
