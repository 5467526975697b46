package com.cmcc.hbb.android.phone.teachers.main.adapter;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.envconfigs.constant.EnvUrlConstants;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;
import com.telvavex.hbb.data.main.responseentity.ClassGroupEntity;
import com.telvavex.hbb.data.main.responseentity.HomeAggregationEntity;
import com.telvavex.hbb.domain.classmoment.requestentity.VideoEntity;

import java.io.File;

import mabeijianxi.camera.VideoPlayerActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Opens the video player when the video cover is tapped, if the click passes the same one-second
 * filter.
 */
class ClassroomAdapter$ClassroomViewHolder$3 implements View.OnClickListener {

    private static JoinPoint.StaticPart ajc$tjp_0;
    final ClassroomAdapter.ClassroomViewHolder holder;
    final HomeAggregationEntity entity;

    static {
        ajc$preClinit();
    }

    /**
     * Builds the onClick join point once, when the class loads; every click reuses it.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("ClassroomAdapter.java", ClassroomAdapter$ClassroomViewHolder$3.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.teachers.main.adapter.ClassroomAdapter$ClassroomViewHolder$3", "android.view.View", "v", "", "void"), 303);
    }

    @Override
    public void onClick(View v) {
        // Every click goes through the FastClickBlockAspect advice rather than calling onClickBody
        // directly.
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, v);
        onClickAdvice(this, v, makeJP, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) makeJP);
    }

    // Drops a repeated click on the same view within one second.
    private static final void onClickAdvice(ClassroomAdapter$ClassroomViewHolder$3 listener, View v, JoinPoint joinPoint, FastClickBlockAspect fastClickBlockAspect, ProceedingJoinPoint proceedingJoinPoint) {
        // The key is this listener's hash; the last key and time are shared by every listener of
        // the aspect.
        int view = proceedingJoinPoint.getThis().hashCode();
        // A click passes if fast clicks are allowed, if the key is new, or if 1000 ms or more have
        // passed since the last passing click.
        if (FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect)
                || FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect) != view
                || System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect) >= 1000L) {
            // The allow flag is cleared and the key and time are saved before the body runs, so a
            // failed open still blocks a repeat within the second.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect, false);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect, view);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect, System.currentTimeMillis());
            try {
                onClickBody(listener, v, proceedingJoinPoint);
                return;
            } catch (Throwable th) {
                th.printStackTrace();
                return;
            }
        }
        KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
    }

    /**
     * No position is kept; the player needs only the entity.
     */
    ClassroomAdapter$ClassroomViewHolder$3(ClassroomAdapter.ClassroomViewHolder classroomViewHolder, HomeAggregationEntity homeAggregationEntity) {
        this.holder = classroomViewHolder;
        this.entity = homeAggregationEntity;
    }

    private static final void onClickBody(ClassroomAdapter$ClassroomViewHolder$3 listener, View view, JoinPoint joinPoint) {
        ClassGroupEntity classGroupEntity = (ClassGroupEntity) listener.entity.getDataObj();
        // The video must be non-null when this runs.
        VideoEntity video = classGroupEntity.getVideo();
        boolean isPublishFailed = listener.holder.adapter.isPublishFailed(classGroupEntity);
        String coverPath;
        String videoPath;
        // An unpublished moment plays from local cover and video files, and the flag is passed on
        // to the player.
        if (isPublishFailed) {
            coverPath = video.getLocalCoverUrl();
            videoPath = video.getLocalVideoUrl();
        } else {
            coverPath = FileUrlUtils.getImageUrlWithDomain(video.getCover_url());
            // The video URL is the endpoint, then File.separator, then video_url. On Android the
            // separator is "/", so endpoint E and "a.mp4" give "E/a.mp4".
            videoPath = EnvUrlConstants.QINIU_FILEURL_ENDPOINT + File.separator + video.getVideo_url();
        }
        VideoPlayerActivity.showActivity(listener.holder.adapter.mContext, isPublishFailed, coverPath, videoPath);
    }
}
