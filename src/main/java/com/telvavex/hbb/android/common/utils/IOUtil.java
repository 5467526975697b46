/*
 * Recursive helpers that delete or measure cache files last modified before a given time in
 * milliseconds, plus a close that swallows IOException. A null path, a non-directory, or a
 * directory that cannot be listed yields 0.
 */
package com.telvavex.hbb.android.common.utils;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * 文件与流
 */
public class IOUtil {

    /**
     * 删除目录下 curTime 之前修改过的文件，excludePaths 中的文件保留；返回删除的文件数
     */
    public static int clearCacheFolder(File dir, List<String> excludePaths, long curTime) {
        int deletedFiles = 0;
        if (dir == null || !dir.isDirectory()) {
            return 0;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return 0;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // Recursion runs before the exclusion check, so the contents of an excluded
                // directory are still cleared; only the directory entry itself is kept.
                deletedFiles += clearCacheFolder(child, excludePaths, curTime);
            }
            if (excludePaths != null && excludePaths.contains(child.getAbsolutePath())) {
                continue;
            }
            // A directory is deleted only if it is already empty after recursion, and then it also
            // counts as one deleted file; a failed delete is not counted.
            if (child.lastModified() < curTime && child.delete()) {
                deletedFiles++;
            }
        }
        return deletedFiles;
    }

    /**
     * 目录下 curTime 之前修改过的文件的总大小，单位字节
     */
    public static long getCacheFolderSize(File dir, long curTime) {
        long size = 0;
        if (dir == null || !dir.isDirectory()) {
            return 0;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return 0;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                size += getCacheFolderSize(child, curTime);
            } else if (child.lastModified() < curTime) {
                size += child.length();
            }
        }
        return size;
    }

    /**
     * A null closeable is ignored; only IOException is caught, and runtime exceptions still
     * propagate.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                // 关闭失败不影响结果
            }
        }
    }
}
