/*
 * Builds a class-moment post request from the given arguments plus the signed-in user's global
 * data, then passes it to AddClassMomentUseCase, backed by a new ClassMomentRepoImpl. There are
 * two entry points: one for text with image lists and one for a single video. Every outcome of the
 * use case is reduced to the view's two callbacks, onSuccess or onFail, so the caller only learns
 * whether the post went through.
 */
package com.cmcc.hbb.android.phone.teachers.publish.presenter;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.common_data.TeacherConstant;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.exception.EmptyException;
import com.cmcc.hbb.android.phone.teachers.TeacherApplication;
import com.cmcc.hbb.android.phone.teachers.publish.view.IPublishView;
import com.telvavex.hbb.data.classmoment.repository.ClassMomentRepoImpl;
import com.telvavex.hbb.domain.classmoment.interactors.AddClassMomentUseCase;
import com.telvavex.hbb.domain.classmoment.repository.ClassMomentRepo;
import com.telvavex.hbb.domain.classmoment.requestentity.MomentRequestEntity;
import com.telvavex.hbb.domain.classmoment.requestentity.VideoEntity;

import java.util.ArrayList;

import rx.Subscriber;

public class PublishPresenter {

    /**
     * Holds the request built by the latest publish call. Each call replaces it, while the use
     * case keeps the instance it was given.
     */
    MomentRequestEntity postEntity;
    /**
     * Replaced with a new ClassMomentRepoImpl on each publish call rather than shared between
     * calls.
     */
    ClassMomentRepo momentRepo;
    IPublishView iPublishView;

    public PublishPresenter(IPublishView iPublishView) {
        this.iPublishView = iPublishView;
    }

    /**
     * 发布图文
     *
     * @param classid      班级id
     * @param needSendSms  是否发短信
     * @param label_type   标签类型
     * @param content      文字
     * @param originList   原始图片
     * @param compressList 压缩图片
     */
    public void publish(String classid, boolean needSendSms, int label_type,
                        String content, ArrayList<String> originList, ArrayList<String> compressList) {
        postEntity = new MomentRequestEntity();
        momentRepo = new ClassMomentRepoImpl();
        postEntity.setUser_id(GlobalConstants.userId);
        postEntity.setSchool_id(GlobalConstants.schoolId);
        postEntity.setClass_id(classid);
        postEntity.setCreator_id(GlobalConstants.userId);
        postEntity.setContent(content);
        // The flag is sent as the string "1" or "0", not as a boolean.
        postEntity.setNeed_send_sms(needSendSms ? "1" : "0");
        postEntity.setLabel_type(label_type);
        // clientRole must hold a decimal integer. Otherwise Integer.parseInt throws
        // NumberFormatException before the use case is created, the exception reaches the caller,
        // and no view callback fires.
        postEntity.setCreator_role(Integer.parseInt(TeacherApplication.clientRole));
        // currentActiveTeacher must be set before publishing, because its avatar is read here.
        postEntity.setCreator_avatar(TeacherConstant.currentActiveTeacher.getUser_avatar());
        postEntity.setCreator_display_name(GlobalConstants.user_name);
        postEntity.setRelation("老师");
        postEntity.setCreated_at(System.currentTimeMillis());
        postEntity.setOriginList(originList);
        postEntity.setImages(compressList);

        AddClassMomentUseCase momentUseCase = new AddClassMomentUseCase(postEntity, momentRepo);
        // FeedSubscriber routes results through onFailed, onEmpty and onSuccess. An empty result
        // is reported as a failure carrying EmptyException, so the view never treats it as
        // success.
        momentUseCase.execute(new FeedSubscriber<String>() {
            @Override
            public void onFailed(Throwable throwable) {
                iPublishView.onFail(throwable);
            }

            @Override
            public void onEmpty() {
                super.onEmpty();
                iPublishView.onFail(new EmptyException());
            }

            @Override
            public void onSuccess(String o) {
                iPublishView.onSuccess();
            }

            // Left empty, so completion by itself tells the view nothing.
            @Override
            public void onCompleted() {
            }
        });
    }


    /**
     * 发布一段视频
     *
     * @param classid  班级id
     * @param content  文字描述
     * @param coverurl 封面url
     * @param videoUrl 视频地址
     */
    public void publishVideo(String classid,
                             String content, String coverurl, String videoUrl) {
        postEntity = new MomentRequestEntity();
        momentRepo = new ClassMomentRepoImpl();
        postEntity.setUser_id(GlobalConstants.userId);
        postEntity.setSchool_id(GlobalConstants.schoolId);
        postEntity.setClass_id(classid);
        postEntity.setCreator_id(GlobalConstants.userId);
        postEntity.setContent(content);
        // Video posts never request SMS and always use label type 1, with no caller control over
        // either.
        postEntity.setNeed_send_sms("0");
        postEntity.setLabel_type(1);

        postEntity.setCreator_role(Integer.parseInt(TeacherApplication.clientRole));
        postEntity.setCreator_avatar(TeacherConstant.currentActiveTeacher.getUser_avatar());
        postEntity.setCreator_display_name(GlobalConstants.user_name);
        postEntity.setRelation("老师");
        postEntity.setCreated_at(System.currentTimeMillis());

        // Resource type 1 marks the post as video; the text-and-image path leaves it unset.
        postEntity.setResource_type(1);
        VideoEntity videoEntity = new VideoEntity();
        // The cover and video values are stored unchanged on the VideoEntity attached to the
        // request.
        videoEntity.setLocalCoverUrl(coverurl);
        videoEntity.setLocalVideoUrl(videoUrl);
        postEntity.setVideo(videoEntity);

        AddClassMomentUseCase momentUseCase = new AddClassMomentUseCase(postEntity, momentRepo);
        // A plain rx Subscriber is used here, so an empty result raises neither callback. onError
        // maps to onFail, and each onNext maps to onSuccess.
        momentUseCase.execute(new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                iPublishView.onFail(e);
            }

            @Override
            public void onNext(String s) {
                iPublishView.onSuccess();
            }
        });
    }
}
