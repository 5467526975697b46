package com.cmcc.hbb.android.phone.teachers.teach.adapter;

import android.content.Intent;
import android.view.View;

import com.cmcc.hbb.android.phone.common_data.responseentity.CollectionEntity;
import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;
import com.cmcc.hbb.android.phone.teachers.teach.view.activity.ExerciseDetailH5Activity;
import com.telvavex.hbb.domain.teaching.responseentity.CourseEntity;

/**
 * Click handler for the linked-course row. It opens the page for the one course it was created
 * with.
 */
class TeachInfoAdapter$1 implements View.OnClickListener {
    final TeachInfoAdapter teachInfoAdapter;
    final CourseEntity courseEntity;

    TeachInfoAdapter$1(TeachInfoAdapter teachInfoAdapter, CourseEntity courseEntity) {
        this.teachInfoAdapter = teachInfoAdapter;
        this.courseEntity = courseEntity;
    }

    @Override
    public void onClick(View v) {
        FastClickBlockAspect aspect = FastClickBlockAspect.aspectOf();
        // The key is this listener's own hash, so only repeat clicks on the same listener instance
        // are blocked.
        int clickHashCode = hashCode();
        // 同一监听器一秒内的重复点击直接忽略
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect) == clickHashCode
                && System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect) < 1000L) {
            // Reached only when fast clicks are not allowed, the last accepted click came from
            // this listener, and it was under 1000 ms ago.
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(),
                    "重复点击,已过滤");
            return;
        }
        // The click is recorded before navigating, so a failure below still starts the one-second
        // block. Any allowance for a fast click is reset after one click.
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect, false);
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect, clickHashCode);
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect, System.currentTimeMillis());
        try {
            CollectionEntity collectionEntity = new CollectionEntity();
            collectionEntity.set_id(courseEntity.getId());
            collectionEntity.setAddress(courseEntity.getUrl());
            collectionEntity.setTitle(courseEntity.getTitle());
            // The course id, url and title reach ExerciseDetailH5Activity wrapped in a
            // CollectionEntity under "collection_entity_obj".
            Intent intent = new Intent(teachInfoAdapter.context, ExerciseDetailH5Activity.class);
            intent.putExtra("collection_entity_obj", collectionEntity);
            intent.putExtra("is_send_to_class_boolean", false);
            teachInfoAdapter.context.startActivity(intent);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
