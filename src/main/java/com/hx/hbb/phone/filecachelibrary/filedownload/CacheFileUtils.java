/*
 * Picks the app cache base, external when storage is mounted and internal otherwise, and returns
 * the path of a named child under it without creating it.
 */
package com.hx.hbb.phone.filecachelibrary.filedownload;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 缓存目录
 */
public class CacheFileUtils {

    /**
     * 应用缓存目录下名为 uniqueName 的子目录：SD 卡可用时在外部缓存目录，否则在内部缓存目录（不负责创建）
     */
    public static File getDiskCacheDir(Context context, String uniqueName) {
        File cacheDir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            cacheDir = context.getExternalCacheDir();
        }
        // getExternalCacheDir can return null even when storage reports mounted, so the internal
        // cache is the fallback in both cases.
        if (cacheDir == null) {
            cacheDir = context.getCacheDir();
        }
        return new File(cacheDir, uniqueName);
    }
}
