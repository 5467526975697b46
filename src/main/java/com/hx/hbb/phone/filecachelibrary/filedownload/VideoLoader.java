/*
 * Deletes a recorded video file and, when asked, its whole parent folder depth-first, unless that
 * parent is the app's cache, external cache or files directory.
 */
package com.hx.hbb.phone.filecachelibrary.filedownload;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

/**
 * 本地视频文件的管理
 */
public class VideoLoader {

    private final Context mContext;

    public VideoLoader(Context context) {
        // Keeps only the application context, so the loader does not hold an activity.
        mContext = context.getApplicationContext();
    }

    /**
     * 删除视频文件；withFolder 为 true 时连同它所在的文件夹（一次录制的视频与封面）一起删除，
     * 但不删除缓存根目录本身
     */
    public void remove(boolean withFolder, String videoPath) {
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }
        File video = new File(videoPath);
        File folder = video.getParentFile();
        // The file is deleted first whatever withFolder says; a missing file only makes delete
        // return false.
        video.delete();
        // For /cache/v/42/a.mp4 with withFolder true, /cache/v/42 and all it holds are removed;
        // for /cache/a.mp4 the parent is the cache root and is kept.
        if (withFolder && folder != null && !isCacheRoot(folder)) {
            deleteAll(folder);
        }
    }

    private boolean isCacheRoot(File folder) {
        return folder.equals(mContext.getCacheDir()) || folder.equals(mContext.getExternalCacheDir())
                || folder.equals(mContext.getFilesDir());
    }

    /**
     * Children go before the folder itself, because File.delete fails on a non-empty directory.
     */
    private static void deleteAll(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteAll(child);
            }
        }
        file.delete();
    }
}
