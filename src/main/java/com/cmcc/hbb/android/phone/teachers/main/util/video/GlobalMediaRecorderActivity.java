package com.cmcc.hbb.android.phone.teachers.main.util.video;

import android.app.Activity;
import android.content.Intent;

import com.mabeijianxi.smallvideorecord2.MediaRecorderActivity;
import com.mabeijianxi.smallvideorecord2.model.MediaRecorderConfig;

/**
 * The app's small-video recording screen. When a recording is done, the activity named by
 * overGOActivityName (PublishVideoActivity) takes the video.
 */
public class GlobalMediaRecorderActivity extends MediaRecorderActivity {

    public static void goSmallVideoRecorder(Activity context, String overGOActivityName, MediaRecorderConfig config) {
        context.startActivity(new Intent(context, GlobalMediaRecorderActivity.class)
                .putExtra(OVER_ACTIVITY_NAME, overGOActivityName)
                .putExtra(MEDIA_RECORDER_CONFIG_KEY, config));
    }
}
