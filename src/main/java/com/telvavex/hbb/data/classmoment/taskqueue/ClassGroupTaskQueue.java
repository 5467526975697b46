package com.telvavex.hbb.data.classmoment.taskqueue;

import com.cmcc.hbb.android.phone.common_data.constant.CommonConstants;
import com.cmcc.hbb.android.phone.common_data.net.RestAdapterBuilder;
import com.cmcc.hbb.android.phone.common_data.utils.DateLayerUtil;
import com.cmcc.hbb.android.phone.common_data.utils.OkHttpUtils;
import com.telvavex.hbb.data.classmoment.event.MomentPublishEvent;
import com.telvavex.hbb.data.classmoment.event.PublishStatusEvent;
import com.telvavex.hbb.data.classmoment.event.UploadProgressEvent;
import com.telvavex.hbb.data.classmoment.net.ClassMomentApi;
import com.telvavex.hbb.data.classmoment.repository.ClassMomentRepoImpl;
import com.telvavex.hbb.data.classmoment.responseentity.DataResponse;
import com.telvavex.hbb.data.common.db.ProcessingDbHelper;
import com.telvavex.hbb.data.common.net.FileApi;
import com.telvavex.hbb.data.main.repository.ClassroomAggregationRepoImpl;
import com.telvavex.hbb.data.main.responseentity.ClassGroupEntity;
import com.telvavex.hbb.domain.classmoment.models.MomentEntity;
import com.telvavex.hbb.domain.classmoment.requestentity.MomentRequestEntity;
import com.telvavex.hbb.domain.classmoment.requestentity.VideoEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 班级圈发布队列. A moment to publish is first kept on the device (ProcessingDbHelper, under its
 * native_id); the queue then sends the moments one after another: it uploads the pictures, or the
 * video and its cover, to the file server, posts the moment with their paths and drops the local
 * copy. A moment that fails stays on the device marked failed, for a resend or a delete. Progress
 * goes out as sticky UploadProgressEvents; the outcome as MomentPublishEvent and
 * PublishStatusEvent.
 */
public class ClassGroupTaskQueue {
    private static final int STATUS_UPLOADING_FILES = 2;
    private static final int STATUS_POSTING_TEXT = 3;
    private static final int STATUS_DONE = 4;
    private static final int STATUS_FAILED = 5;

    private static final ExecutorService sExecutor = Executors.newSingleThreadExecutor();

    /**
     * The native ids of the moments queued or being sent.
     */
    private static final Map<Long, Future<Boolean>> sTasks = new ConcurrentHashMap<>();

    /**
     * need_send_sms of the moments published in this run; the local copy does not keep it, so a
     * resend after a restart sends no SMS.
     */
    private static final Map<Long, String> sNeedSendSms = new ConcurrentHashMap<>();

    public static boolean isExist(long localId) {
        return sTasks.containsKey(localId);
    }

    /**
     * Queues the moment kept under localId. A moment already queued is not queued twice.
     *
     * @return the outcome: true once the server has the moment
     */
    public static synchronized Future<Boolean> add(final long localId, final boolean isResend, String needSendSms) {
        Future<Boolean> queued = sTasks.get(localId);
        if (queued != null) {
            return queued;
        }
        if (needSendSms != null) {
            sNeedSendSms.put(localId, needSendSms);
        }
        FutureTask<Boolean> task = new FutureTask<>(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                try {
                    return send(localId, isResend);
                } finally {
                    sTasks.remove(localId);
                }
            }
        });
        // registered before it can run, so that it is known as queued until it has ended
        sTasks.put(localId, task);
        sExecutor.execute(task);
        return task;
    }

    private static boolean send(long localId, boolean isResend) throws Exception {
        ClassGroupEntity entity = ProcessingDbHelper.getUnSendMoment(localId);
        if (entity == null) {
            // deleted before its turn came
            return false;
        }
        entity.setFailed_count(-1);
        entity.setTotalProgress(0);
        ProcessingDbHelper.updateUnSendMoment(entity);

        List<String> files = new ArrayList<>();
        VideoEntity video = entity.getVideo();
        if (entity.getResource_type() == 1 && video != null) {
            files.add(video.getLocalCoverUrl());
            files.add(video.getLocalVideoUrl());
        } else if (entity.getNative_images() != null) {
            files.addAll(entity.getNative_images());
        }
        long totalSize = 0;
        for (String file : files) {
            totalSize += new File(file).length();
        }
        int uploadStatus = files.isEmpty() ? STATUS_POSTING_TEXT : STATUS_UPLOADING_FILES;
        postProgress(entity, uploadStatus, isResend, totalSize);
        try {
            List<String> paths = new ArrayList<>();
            for (String file : files) {
                paths.add(uploadFile(file));
                entity.setTotalProgress(entity.getTotalProgress() + new File(file).length());
                postProgress(entity, uploadStatus, isResend, totalSize);
            }
            if (ProcessingDbHelper.getUnSendMoment(localId) == null) {
                // deleted while its files were uploading
                return false;
            }
            MomentRequestEntity request = toRequest(entity, paths);
            ClassMomentApi api = RestAdapterBuilder.restAdapter().create(ClassMomentApi.class);
            DataResponse<MomentEntity> response = OkHttpUtils.execute(api.publishMoment(request));
            if (!"0".equals(response.getReturn_code())) {
                throw new Exception(response.getError_msg());
            }
            ProcessingDbHelper.deleteUnSendMoment(localId);
            sNeedSendSms.remove(localId);
            MomentEntity moment = response.getData();
            if (moment != null) {
                ClassMomentRepoImpl.addToCache(entity.getClass_id(), moment);
                // the classroom feed shows it as posted (no longer sending), with the file
                // server's paths and the server's count of who has read it
                entity.setMoment_id(moment.getMoment_id());
                entity.setFailed_count(0);
                entity.setStatus(moment.getStatus());
                entity.setReaders_count(moment.getReaders_count());
                entity.setUnreaders_count(moment.getUnreaders_count());
                entity.setImages(request.getImages());
                entity.setVideo(request.getVideo());
                ClassroomAggregationRepoImpl.addToCache(entity);
            }
            postProgress(entity, STATUS_DONE, isResend, totalSize);
            List<MomentEntity> published = new ArrayList<>();
            if (moment != null) {
                published.add(moment);
            }
            EventBus.getDefault().post(new MomentPublishEvent(entity.getClass_id(),
                    MomentPublishEvent.PUSH_STATUS.STATUS_SUCCESS, published));
            EventBus.getDefault().post(new PublishStatusEvent());
            return true;
        } catch (Exception e) {
            if (ProcessingDbHelper.getUnSendMoment(localId) != null) {
                entity.setFailed_count(1);
                entity.setTotalProgress(0);
                ProcessingDbHelper.updateUnSendMoment(entity);
                postProgress(entity, STATUS_FAILED, isResend, totalSize);
                EventBus.getDefault().post(new MomentPublishEvent(entity.getClass_id(),
                        MomentPublishEvent.PUSH_STATUS.STATUS_FAILED,
                        ClassMomentRepoImpl.getUnsentMoments(entity.getClass_id(), -1)));
                EventBus.getDefault().post(new PublishStatusEvent());
            }
            throw e;
        }
    }

    private static void postProgress(ClassGroupEntity entity, int uploadStatus, boolean isResend, long totalSize) {
        UploadProgressEvent event = new UploadProgressEvent();
        event.processingDBId = entity.getNative_id();
        event.entity = entity;
        event.uploadStatus = uploadStatus;
        event.isResend = isResend;
        event.totalSize = totalSize;
        event.totalProgress = entity.getTotalProgress();
        event.unique_id = entity.user_id;
        EventBus.getDefault().postSticky(event);
    }

    /**
     * The moment as it is posted: the paths the file server gave in place of the local files.
     */
    private static MomentRequestEntity toRequest(ClassGroupEntity entity, List<String> paths) {
        MomentRequestEntity request = new MomentRequestEntity();
        request.setUser_id(entity.user_id);
        request.setSchool_id(entity.getSchool_id());
        request.setClass_id(entity.getClass_id());
        request.setCreator_id(entity.getCreator_id());
        request.setCreator_display_name(entity.getCreator_display_name());
        request.setCreator_avatar(entity.getCreator_avatar());
        request.setCreator_role(entity.getCreator_role());
        request.setRelation(entity.getRelation());
        request.setContent(entity.getContent());
        String needSendSms = sNeedSendSms.get(entity.getNative_id());
        request.setNeed_send_sms(needSendSms == null ? "0" : needSendSms);
        request.setLabel_type(entity.getLabel_type());
        request.setResource_type(entity.getResource_type());
        request.setCreated_at(entity.getCreated_at());
        if (entity.getResource_type() == 1 && entity.getVideo() != null) {
            VideoEntity video = new VideoEntity();
            video.setCover_url(paths.get(0));
            video.setVideo_url(paths.get(1));
            request.setVideo(video);
            request.setImages(Collections.<String>emptyList());
        } else {
            request.setImages(paths);
        }
        return request;
    }

    /**
     * 上传文件到文件服务器 on the calling thread.
     *
     * @return the md5 the file server gives the file, which is its path from now on
     */
    private static String uploadFile(String path) throws Exception {
        FileApi fileApi = RestAdapterBuilder.fileRestAdapter().create(FileApi.class);
        String suffix = DateLayerUtil.getFileSuffix(path);
        String type = "mp4".equalsIgnoreCase(suffix) ? "video/" : "image/";
        RequestBody requestBody = RequestBody.create(MediaType.parse(type + suffix), new File(path));
        String time = DateLayerUtil.getDateString();
        String md5 = DateLayerUtil.md5(CommonConstants.FILE_SECRET_KEY + time);
        ResponseBody responseBody = OkHttpUtils.execute(fileApi.uploadFile(requestBody, time, md5));
        String result = responseBody.string();
        JSONObject json = new JSONObject(result);
        if (!json.getBoolean("ret")) {
            throw new Exception("本地文件地址:" + path + ",服务器返回结果:" + result);
        }
        return json.getJSONObject("info").getString("md5");
    }
}
