package com.mabeijianxi.smallvideorecord2;

import java.io.File;

/**
 * Stand-in for the small-video recorder's JianXiCamera: keeps the directory recordings go to and
 * creates it on initialize. The recorder stand-in (MediaRecorderActivity) writes its placeholder
 * recordings into it.
 */
public class JianXiCamera {

    private static String videoCachePath;

    public static void setVideoCachePath(String path) {
        videoCachePath = path;
    }

    public static String getVideoCachePath() {
        return videoCachePath;
    }

    public static void initialize(boolean debug, String logPath) {
        if (videoCachePath != null) {
            new File(videoCachePath).mkdirs();
        }
    }
}
