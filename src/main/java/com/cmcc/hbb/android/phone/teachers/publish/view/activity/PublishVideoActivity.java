/*
 * Lets a teacher add text to a recorded video and send it off for publishing. initParams reads the
 * video path and cover path from the launching Intent, initViews sizes a square preview and starts
 * it, and registerListener wires up the title bar, the text limit and the player callbacks that
 * keep the preview muted and looping. Publishing hands the class id, trimmed text, cover and video
 * path to PublishService and finishes with result 200. Backing out by either route asks for
 * confirmation, then calls VideoLoader.remove on the video path before finishing.
 */
package com.cmcc.hbb.android.phone.teachers.publish.view.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlock;
import com.cmcc.hbb.android.phone.teachers.base.activity.BaseTeacherActivity;
import com.cmcc.hbb.android.phone.teachers.publish.service.PublishService;
import com.hx.hbb.phone.filecachelibrary.filedownload.VideoLoader;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.hx.hbb.phone.widget.model.TitleBarItem;
import com.telvavex.hbb.android.common.utils.ScreenUtils;
import com.telvavex.hbb.android.common.widget.CustomVideoView;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.telvavex.hbb.android.common.widget.PasteEditText;

import mabeijianxi.camera.VideoPlayerActivity;
import mabeijianxi.camera.util.DeviceUtils;

public class PublishVideoActivity extends BaseTeacherActivity {

    /**
     * Taken from the "video_uri" extra and used for the preview, the full-screen player,
     * publishing and the discard path, so all four act on the same file.
     */
    String mVideoPath;
    private String mCoverPath;
    private int mVideoWidth;
    private int mVideoHeight;
    private String mClassId;
    private LoadingDialog mLoadingDialog;
    /**
     * Bound to the main looper so the delayed re-enable in publish() runs on the UI thread and may
     * touch the view.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    @BindView(R.id.titleBar) ColorTitleBar titleBar;
    @BindView(R.id.et_publish) PasteEditText etPublish;
    @BindView(R.id.videoView) CustomVideoView videoView;
    /**
     * Kept so publish() can disable and re-enable the publish item without looking it up each
     * time.
     */
    private View mTitleBarRightView;

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_publish_video;
    }

    @Override
    protected void initParams() {
        mVideoPath = getIntent().getStringExtra("video_uri");
        mCoverPath = getIntent().getStringExtra("video_screenshot");
        // The class id comes from a global constant when the screen opens, not from the Intent.
        mClassId = GlobalConstants.classId;
    }

    @Override protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        titleBar.addRightItem(R.id.right_layout,
                new TitleBarItem(R.id.right_layout, getString(R.string.action_common_publish),
                        R.color.sel_titlebar_right_text_color));
        mTitleBarRightView = titleBar.findViewById(R.id.right_layout);
        // A quarter of the screen width after 50dp is subtracted. For example, a 1080px screen at
        // density 3 gives (1080 - 150) / 4 = 232px, and integer division drops any remainder.
        // Height is set equal, so the preview is square.
        mVideoWidth = (ScreenUtils.getScreenWidth(this) - ScreenUtils.dip2px(this, 50f)) / 4;
        mVideoHeight = mVideoWidth;
        videoView.setLayoutParams(new LinearLayout.LayoutParams(mVideoWidth, mVideoHeight));

        playVideo();
        mLoadingDialog = new LoadingDialog(this);
    }

    @Override protected void registerListener() {
        super.registerListener();
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override public void onItemClick(ColorTitleBar view, int itemId) {
                switch (itemId) {
                    case R.id.left_layout:
                        hideSoftInput();
                        showQuitConfirmDialog();
                        break;
                    case R.id.right_layout:
                        publish();
                        break;
                }
            }
        });
        // Caps the text at 600 characters. The filter applies to every edit, including pasted
        // text.
        etPublish.setFilters(
                new InputFilter[] { new InputFilter.LengthFilter(600) });

        // Volume 0 and looping are set once the player is ready, so the preview plays silently and
        // repeats.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override public void onPrepared(MediaPlayer mp) {
                mp.setVolume(0, 0);
                mp.start();
                mp.setLooping(true);
            }
        });
        // Completion applies the same mute, start and loop, restarting playback if it still
        // reaches the end.
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override public void onCompletion(MediaPlayer mp) {
                mp.setVolume(0, 0);
                mp.start();
                mp.setLooping(true);
            }
        });
        // A touch opens the full-screen player with the cover and video paths. Returning false
        // leaves the event unconsumed.
        videoView.setOnTouchListener(new View.OnTouchListener() {
            @Override public boolean onTouch(View v, MotionEvent event) {
                VideoPlayerActivity.showActivity(PublishVideoActivity.this, true, mCoverPath,
                        mVideoPath);
                return false;
            }
        });
        // Only registered on API 17 and above. Clears the background once frames render, and
        // pauses or resumes around buffering unless the activity is finishing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            videoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                @Override public boolean onInfo(MediaPlayer mp, int what, int extra) {
                    switch (what) {
                        case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                            // setBackground is used where available, otherwise the older
                            // setBackgroundDrawable.
                            if (DeviceUtils.hasJellyBean()) {
                                videoView.setBackground(null);
                            } else {
                                videoView.setBackgroundDrawable(null);
                            }
                            break;
                        case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                            if (!PublishVideoActivity.this.isFinishing()) {
                                videoView.pause();
                            }
                            break;
                        case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                            if (!PublishVideoActivity.this.isFinishing()) {
                                videoView.start();
                            }
                            break;
                    }
                    // Returning false reports the info event as not handled.
                    return false;
                }
            });
        }
    }

    /**
     * Back hides the keyboard and asks for confirmation, like the title bar's back item.
     */
    @Override protected void goBack() {
        hideSoftInput();
        showQuitConfirmDialog();
    }

    private void publish() {
        // Disables the publish item and re-enables it after 500ms (1000/2), so rapid repeat taps
        // are ignored during that window.
        mTitleBarRightView.setEnabled(false);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mTitleBarRightView.setEnabled(true);
            }
        }, 1000/2);

        // Text is trimmed first. Whitespace-only input is sent as an empty string, since nothing
        // here checks it.
        publishVideo(etPublish.getText().toString().trim(), mCoverPath, mVideoPath);
    }

    private void playVideo() {
        // Starting here only requests playback. Muting and looping take effect in the prepared
        // listener.
        videoView.setVideoPath(mVideoPath);
        videoView.start();
    }

    private void publishVideo(final String content, String coverImgUrl, String videoUrl) {
        // The upload is handed to a started service so it can continue after finish() closes this
        // screen on the next lines.
        Intent videoIntent = PublishService.newIntent(this, mClassId, content, coverImgUrl,
                videoUrl);
        startService(videoIntent);
        // Result code 200 tells the launching screen that a publish was started.
        setResult(200);
        finish();
    }

    /**
     * OK calls VideoLoader.remove on the video path, then dismisses the dialog and finishes.
     * Cancel only dismisses, leaving the screen and video as they were.
     */
    private void showQuitConfirmDialog() {
        final MaterialDialog dialog = new MaterialDialog(PublishVideoActivity.this);
        dialog.setMessage(getString(R.string.msg_unsave_quit))
                .setPositiveButton(getString(R.string.btn_ok), new View.OnClickListener() {
                    @Override
                    @FastClickBlock public void onClick(View v) {
                        new VideoLoader(PublishVideoActivity.this).remove(true, mVideoPath);
                        dialog.dismiss();
                        finish();
                    }
                }).setNegativeButton(getString(R.string.btn_cancel), new View.OnClickListener() {
                    @Override
                    @FastClickBlock public void onClick(View v) {
                        dialog.dismiss();
                    }
                }).show();
    }
}
