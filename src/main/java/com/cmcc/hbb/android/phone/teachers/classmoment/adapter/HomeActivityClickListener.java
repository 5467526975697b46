/*
 * Opens the teaching info screen for the home activity linked to a moment. The adapter attaches
 * this listener only when that activity's type is "1". Taps go through the same shared one-second
 * repeat guard as the header like button, keyed by this listener's hash code. The activity id is
 * passed as the "id_str" extra, and any Throwable raised while building or starting the intent is
 * caught and its stack trace printed.
 */
package com.cmcc.hbb.android.phone.teachers.classmoment.adapter;

import android.content.Intent;
import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;
import com.cmcc.hbb.android.phone.teachers.teach.view.activity.TeachInfoActivity;
import com.telvavex.hbb.domain.classmoment.models.MomentEntity;

/**
 * Opens the related home activity, ignoring repeated fast clicks.
 */
class HomeActivityClickListener implements View.OnClickListener {
    /**
     * Only the adapter's context is used, both to build the intent and to start the screen.
     */
    final ClassGroupInfoAdapter adapter;
    /**
     * Source of the id passed to the opened screen, fixed when the adapter binds the header.
     */
    final MomentEntity.RelationHomeActivity homeActivity;


    @Override
    public void onClick(View view) {
        FastClickBlockAspect aspect = FastClickBlockAspect.aspectOf();
        int hashCode = hashCode();
        // a repeated click on this listener within one second is dropped
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect) == hashCode
                && System.currentTimeMillis()
                - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect) < 1000L) {
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(),
                    "重复点击,已过滤");
            return;
        }
        // Marks this tap as accepted by storing this listener's hash code and the current time, so
        // a second tap within one second is dropped before it can start the screen twice.
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect, false);
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect, hashCode);
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect, System.currentTimeMillis());
        try {
            Intent intent = new Intent(adapter.context, TeachInfoActivity.class);
            intent.putExtra("id_str", homeActivity.getId());
            adapter.context.startActivity(intent);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    HomeActivityClickListener(ClassGroupInfoAdapter adapter, MomentEntity.RelationHomeActivity homeActivity) {
        this.adapter = adapter;
        this.homeActivity = homeActivity;
    }
}
