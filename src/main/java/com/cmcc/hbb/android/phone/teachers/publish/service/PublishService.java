/*
 * Runs class-moment posts in the background as a started Android service. Each start intent
 * becomes a TopicSend task that drives a PublishPresenter and also acts as its view. Every task is
 * recorded in tasksResult as unfinished before it starts, and it is marked finished on success or
 * on failure. When no unfinished task remains, the service leaves the foreground and stops itself.
 * Failures are logged, reported through MobclickAgent with device info, and shown through
 * DataExceptionUtils. Two static helpers post and cancel notifications by id.
 */
package com.cmcc.hbb.android.phone.teachers.publish.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.cmcc.hbb.android.phone.teachers.base.utils.DataExceptionUtils;
import com.cmcc.hbb.android.phone.teachers.publish.presenter.PublishPresenter;
import com.cmcc.hbb.android.phone.teachers.publish.view.IPublishView;
import com.telvavex.hbb.android.common.datacollect.DataCollector;
import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class PublishService extends Service {

    private static final String TAG = PublishService.class.getSimpleName();

    /**
     * Extra keys shared by the newIntent builders and onStartCommand. Any key missing from the
     * intent falls back to the default read there.
     */
    private static final String TOPIC_RESOUCE_TYPE = "topic_resouce_type";
    private static final String TOPIC_CLASSID = "topic_classid";
    private static final String TOPIC_CONTENT = "topic_content";
    private static final String TOPIC_SOURCE_IMAGE = "topic_source_image";
    private static final String TOPIC_COMPRESS_IMAGE = "topic_compress_image";
    private static final String TOPIC_LABEL_TYPE = "topic_label_type";
    private static final String TOPIC_SEND_SMS = "topic_send_sms";
    private static final String TOPIC_COVER_URL = "topic_cover_url";
    private static final String TOPIC_VIDEO_URL = "topic_video_url";

    /**
     * Maps each task to whether it has finished. TopicSend keeps Object identity equality, so
     * every task is a separate key, and finished entries are never removed.
     */
    private Map<TopicSend, Boolean> tasksResult = new HashMap<>();

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound; returning null refuses binding.
        return null;
    }

    /**
     * The resource-type extra is left out, so onStartCommand reads its default 0 and takes the
     * text-and-image path.
     */
    public static Intent newIntent(Context context, String classid, boolean needSendSms, int label_type,
                                   String content, ArrayList<String> originList, ArrayList<String> compressList) {
        Intent intent = new Intent(context, PublishService.class);
        intent.putExtra(TOPIC_CLASSID, classid);
        intent.putExtra(TOPIC_CONTENT, content);
        intent.putExtra(TOPIC_LABEL_TYPE, label_type);

        intent.putStringArrayListExtra(TOPIC_SOURCE_IMAGE, originList);
        intent.putStringArrayListExtra(TOPIC_COMPRESS_IMAGE, compressList);

        intent.putExtra(TOPIC_SEND_SMS, needSendSms);
        return intent;
    }

    public static Intent newIntent(Context context, String classid,
                                   String content, String coverurl, String videoUrl) {
        Intent intent = new Intent(context, PublishService.class);
        // Resource type 1 selects the video path. No SMS or label extras are set, and the video
        // path ignores them anyway.
        intent.putExtra(TOPIC_RESOUCE_TYPE, 1);
        intent.putExtra(TOPIC_CLASSID, classid);
        intent.putExtra(TOPIC_CONTENT, content);
        intent.putExtra(TOPIC_COVER_URL, coverurl);
        intent.putExtra(TOPIC_VIDEO_URL, videoUrl);
        return intent;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // With START_STICKY, Android may restart the killed service and deliver a null intent.
        // Such a start just returns without creating a task.
        if (null != intent) {
            String classId;
            String content;
            String coverUrl;
            String videoUrl;
            ArrayList<String> sourceImgs;
            ArrayList<String> compressImgs;
            int labelType;
            int source_type = intent.getIntExtra(TOPIC_RESOUCE_TYPE, 0);
            classId = intent.getStringExtra(TOPIC_CLASSID);
            content = intent.getStringExtra(TOPIC_CONTENT);
            sourceImgs = intent.getStringArrayListExtra(TOPIC_SOURCE_IMAGE);
            compressImgs = intent.getStringArrayListExtra(TOPIC_COMPRESS_IMAGE);
            // If these extras are absent, label type defaults to 1 and SMS to on. Both are used
            // only by the text-and-image path.
            labelType = intent.getIntExtra(TOPIC_LABEL_TYPE, 1);
            boolean needSendSms = intent.getBooleanExtra(TOPIC_SEND_SMS, true);

            coverUrl = intent.getStringExtra(TOPIC_COVER_URL);
            videoUrl = intent.getStringExtra(TOPIC_VIDEO_URL);
            // last is null here, so starting a task from an intent never marks another task
            // finished.
            startTask(source_type, classId, needSendSms, labelType, content, sourceImgs, compressImgs, coverUrl, videoUrl, null);
        }

        return Service.START_STICKY;
    }

    /**
     * Creates a task, registers it as unfinished and starts it. If a previous task is passed in,
     * that task is marked finished, which may stop the service.
     */
    public void startTask(int source_type, String classId, boolean needSendSms, int labelType,
                          String content, ArrayList<String> sourceImgs, ArrayList<String> compressImgs, String
                                  coverUrl, String videoUrl, TopicSend last) {
        TopicSend topic = new TopicSend(source_type, classId, needSendSms, labelType, content, sourceImgs,
                compressImgs, coverUrl, videoUrl);
        // Registering before startPublish matters. If the presenter reported back synchronously,
        // the callback's finished mark would otherwise be overwritten with false, and the service
        // would never stop.
        tasksResult.put(topic, false);
        topic.startPublish();
        if (last != null) {
            stopServiceIfTasksAreEnd(last);
        }
    }

    /**
     * Marks the given task finished, then stops the service only if every entry in tasksResult is
     * true. For example, with task A finished and B still false, the service keeps running until B
     * reports.
     */
    private void stopServiceIfTasksAreEnd(TopicSend topic) {
        tasksResult.put(topic, true);
        Iterator<TopicSend> iterator = tasksResult.keySet().iterator();
        boolean isTaskOver = true;
        while (iterator.hasNext()) {
            TopicSend next = iterator.next();
            Boolean aBoolean = tasksResult.get(next);
            // Values are only ever written as true or false, so unboxing here never meets null.
            if (!aBoolean) {
                isTaskOver = false;
                break;
            }
        }
        if (isTaskOver) {
            stopForeground(true);
            stopSelf();
        }
    }

    /**
     * One publish job. It implements IPublishView so the presenter reports straight back to the
     * task, which then updates its own entry in tasksResult.
     */
    private class TopicSend implements IPublishView {
        private int publishType;
        private String classId;
        private boolean sendSms;
        private String text;
        private ArrayList<String> sourceImgs;
        private ArrayList<String> compressImgs;
        private int label_type;

        private String coverUrl;
        private String videoUrl;

        public TopicSend(int publishType, String classId, boolean sendSms, int label_type,
                         String text, ArrayList<String> sourceImgs, ArrayList<String> compressImgs,
                         String coverUrl, String videoUrl) {
            this.publishType = publishType;
            this.classId = classId;
            this.label_type = label_type;
            this.sendSms = sendSms;
            this.text = text;
            this.sourceImgs = sourceImgs;
            this.compressImgs = compressImgs;
            this.coverUrl = coverUrl;
            this.videoUrl = videoUrl;
        }

        public void startPublish() {
            PublishPresenter presenter = new PublishPresenter(this);
            // Type 0 posts text with images and type 1 posts a video. Any other value starts
            // nothing and leaves the task unfinished, which keeps the service from stopping.
            if (publishType == 0) {
                presenter.publish(classId, sendSms, label_type, text, sourceImgs, compressImgs);
            } else if (publishType == 1) {
                presenter.publishVideo(classId, text, coverUrl, videoUrl);
            }
        }


        @Override
        public void onSuccess() {
            KLog.d(TAG, "发布成功");
            stopServiceIfTasksAreEnd(this);
        }

        @Override
        public void onFail(Throwable throwable) {
            KLog.d(TAG, "发布失败：" + throwable.getMessage());
            // Errors while reporting are caught so they cannot skip the stop check below.
            try {
                String deviceInfo = DataCollector.collectDeviceInfo(PublishService.this.getApplication()).toString();
                MobclickAgent.reportError(PublishService.this.getApplication(), deviceInfo);
                MobclickAgent.reportError(PublishService.this.getApplication(), throwable);
            } catch (Exception e) {
                e.printStackTrace();
            }
            DataExceptionUtils.showException(throwable);
            // A failed task counts as finished, just like a successful one.
            stopServiceIfTasksAreEnd(this);
        }
    }

    /**
     * Posts the notification under id; a later cancel with the same id removes it.
     */
    public static void show(Context context, Notification notification, int id) {
        NotificationManager manager = (NotificationManager) context.getSystemService
                (Context.NOTIFICATION_SERVICE);
        manager.notify(id, notification);
    }

    public static void cancel(Context context, int id) {
        NotificationManager manager = (NotificationManager) context.getSystemService
                (Context.NOTIFICATION_SERVICE);
        manager.cancel(id);
    }
}
