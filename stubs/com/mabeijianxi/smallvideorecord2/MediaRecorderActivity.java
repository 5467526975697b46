package com.mabeijianxi.smallvideorecord2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.mabeijianxi.smallvideorecord2.model.MediaRecorderConfig;

/**
 * Stand-in for the small-video recorder's MediaRecorderActivity, the recording screen: a camera
 * recorder is a device this host does not have, so the screen records nothing; it shows that,
 * with the limit of the recording it was asked for, and going back closes it without a video
 * (the activity named by OVER_ACTIVITY_NAME, which would take the video, is not started).
 */
public class MediaRecorderActivity extends Activity {

    /** Class name of the activity that is to receive the recorded video. */
    public static final String OVER_ACTIVITY_NAME = "over_activity_name";
    /** The MediaRecorderConfig of the recording. */
    public static final String MEDIA_RECORDER_CONFIG_KEY = "media_recorder_config_key";

    public static void goSmallVideoRecorder(Activity context, String overGOActivityName,
                                            MediaRecorderConfig config) {
        context.startActivity(new Intent(context, MediaRecorderActivity.class)
                .putExtra(OVER_ACTIVITY_NAME, overGOActivityName)
                .putExtra(MEDIA_RECORDER_CONFIG_KEY, config));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MediaRecorderConfig config =
                (MediaRecorderConfig) getIntent().getSerializableExtra(MEDIA_RECORDER_CONFIG_KEY);
        TextView message = new TextView(this);
        message.setGravity(Gravity.CENTER);
        String text = "此设备没有可用的相机，无法录制视频";
        if (config != null) {
            text += "\n（最长 " + config.getRecordTimeMax() / 1000 + " 秒）";
        }
        message.setText(text);
        setContentView(message);
    }
}
