/*
 * Starts and runs a full-screen player: showActivity packs the local flag, cover path and video
 * path into the Intent, and onCreate reads them back, builds a black frame holding a VideoView
 * under a cover image, and hides the cover once the video is prepared and playing starts.
 */
package mabeijianxi.camera;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import java.io.File;

/**
 * Stand-in for the video library's VideoPlayerActivity: a full-screen player built in code that
 * plays the video it was given (a local file or a URL), showing a local cover picture until the
 * first frame is ready.
 */
public class VideoPlayerActivity extends Activity {

    private static final String EXTRA_IS_LOCAL = "is_local";
    private static final String EXTRA_COVER_PATH = "cover_path";
    private static final String EXTRA_VIDEO_PATH = "video_path";

    public static void showActivity(Context context, boolean isLocal, String coverPath, String videoPath) {
        Intent intent = new Intent(context, VideoPlayerActivity.class)
                .putExtra(EXTRA_IS_LOCAL, isLocal)
                .putExtra(EXTRA_COVER_PATH, coverPath)
                .putExtra(EXTRA_VIDEO_PATH, videoPath);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean isLocal = getIntent().getBooleanExtra(EXTRA_IS_LOCAL, false);
        String coverPath = getIntent().getStringExtra(EXTRA_COVER_PATH);
        String videoPath = getIntent().getStringExtra(EXTRA_VIDEO_PATH);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        FrameLayout.LayoutParams center = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);

        final VideoView videoView = new VideoView(this);
        root.addView(videoView, center);

        final ImageView cover = new ImageView(this);
        cover.setAdjustViewBounds(true);
        if (isLocal && !TextUtils.isEmpty(coverPath) && new File(coverPath).exists()) {
            cover.setImageURI(Uri.fromFile(new File(coverPath)));
        } else {
            cover.setVisibility(View.GONE);
        }
        root.addView(cover, center);
        setContentView(root);

        videoView.setMediaController(new MediaController(this));
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                cover.setVisibility(View.GONE);
                videoView.start();
            }
        });
        if (!TextUtils.isEmpty(videoPath)) {
            videoView.setVideoPath(videoPath);
        }
    }
}
