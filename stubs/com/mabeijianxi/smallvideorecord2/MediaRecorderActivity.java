package com.mabeijianxi.smallvideorecord2;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

import com.mabeijianxi.smallvideorecord2.model.MediaRecorderConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for the small-video recorder's MediaRecorderActivity, the recording screen: a camera
 * recorder is a device this host does not have, so the screen hands on a plain placeholder
 * recording instead, as the camera would hand one: a tiny video file and a one-colour cover of
 * the asked frame size, in JianXiCamera's directory. It starts the activity named by
 * OVER_ACTIVITY_NAME with their paths (extras "video_uri" and "video_screenshot") and closes.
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
        String name = String.valueOf(System.currentTimeMillis());
        File video = new File(JianXiCamera.getVideoCachePath(), name + ".mp4");
        File cover = new File(JianXiCamera.getVideoCachePath(), name + ".png");
        try {
            FileOutputStream out = new FileOutputStream(video);
            // the header box of an mp4 file, and nothing recorded after it
            out.write(new byte[] {0, 0, 0, 8, 'f', 't', 'y', 'p'});
            out.close();
            Bitmap frame = Bitmap.createBitmap(config.getSmallVideoWidth(), config.getSmallVideoHeight(),
                    Bitmap.Config.ARGB_8888);
            frame.eraseColor(Color.DKGRAY);
            out = new FileOutputStream(cover);
            frame.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            startActivity(new Intent().setClassName(this, getIntent().getStringExtra(OVER_ACTIVITY_NAME))
                    .putExtra("video_uri", video.getPath())
                    .putExtra("video_screenshot", cover.getPath()));
        } catch (IOException e) {
            e.printStackTrace();
        }
        finish();
    }
}
