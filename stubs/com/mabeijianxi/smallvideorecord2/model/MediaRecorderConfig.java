package com.mabeijianxi.smallvideorecord2.model;

import java.io.Serializable;

/**
 * Stand-in for the small-video recorder's MediaRecorderConfig: the settings of one recording
 * (frame size, time limits in ms, frame rate, bitrate), built by its Buidler. Serializable, so it
 * can travel to the recorder screen in an Intent.
 */
public class MediaRecorderConfig implements Serializable {

    private final boolean fullScreen;
    private final int smallVideoWidth;
    private final int smallVideoHeight;
    private final int recordTimeMax;
    private final int recordTimeMin;
    private final int maxFrameRate;
    private final int videoBitrate;
    private final int captureThumbnailsTime;

    private MediaRecorderConfig(Buidler builder) {
        this.fullScreen = builder.fullScreen;
        this.smallVideoWidth = builder.smallVideoWidth;
        this.smallVideoHeight = builder.smallVideoHeight;
        this.recordTimeMax = builder.recordTimeMax;
        this.recordTimeMin = builder.recordTimeMin;
        this.maxFrameRate = builder.maxFrameRate;
        this.videoBitrate = builder.videoBitrate;
        this.captureThumbnailsTime = builder.captureThumbnailsTime;
    }

    /**
     * Only the frame size can be read back in this stub; the fullScreen, time-limit, frame-rate,
     * bitrate and thumbnail-time settings are stored but have no getters, unlike the library's
     * MediaRecorderConfig, which exposes them to its recorder.
     */
    public int getSmallVideoWidth() {
        return smallVideoWidth;
    }

    public int getSmallVideoHeight() {
        return smallVideoHeight;
    }

    public static class Buidler {
        private boolean fullScreen;
        private int smallVideoWidth;
        private int smallVideoHeight;
        private int recordTimeMax;
        private int recordTimeMin;
        private int maxFrameRate;
        private int videoBitrate;
        private int captureThumbnailsTime;

        public Buidler fullScreen(boolean fullScreen) {
            this.fullScreen = fullScreen;
            return this;
        }

        public Buidler smallVideoWidth(int width) {
            this.smallVideoWidth = width;
            return this;
        }

        public Buidler smallVideoHeight(int height) {
            this.smallVideoHeight = height;
            return this;
        }

        public Buidler recordTimeMax(int recordTimeMax) {
            this.recordTimeMax = recordTimeMax;
            return this;
        }

        public Buidler recordTimeMin(int recordTimeMin) {
            this.recordTimeMin = recordTimeMin;
            return this;
        }

        public Buidler maxFrameRate(int maxFrameRate) {
            this.maxFrameRate = maxFrameRate;
            return this;
        }

        public Buidler videoBitrate(int videoBitrate) {
            this.videoBitrate = videoBitrate;
            return this;
        }

        public Buidler captureThumbnailsTime(int seconds) {
            this.captureThumbnailsTime = seconds;
            return this;
        }

        public MediaRecorderConfig build() {
            return new MediaRecorderConfig(this);
        }
    }
}
