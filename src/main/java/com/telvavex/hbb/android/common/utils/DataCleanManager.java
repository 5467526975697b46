/*
 * Wipes this app's local data: the contents of the internal and external cache and files
 * directories, every database and the shared_prefs folder. The top directories themselves remain,
 * because deleteFilesIn only empties them, recursively.
 */
package com.telvavex.hbb.android.common.utils;

import android.content.Context;

import java.io.File;

/**
 * 清除应用的本地数据
 */
public class DataCleanManager {

    /**
     * 清除内外缓存、文件、数据库和 SharedPreferences
     */
    public static void cleanApplicationData(Context context) {
        deleteFilesIn(context.getCacheDir());
        deleteFilesIn(context.getExternalCacheDir());
        deleteFilesIn(context.getFilesDir());
        for (String name : context.databaseList()) {
            context.deleteDatabase(name);
        }
        // Preferences are stored as XML files under dataDir/shared_prefs, so emptying that folder
        // removes every preferences file.
        deleteFilesIn(new File(context.getApplicationInfo().dataDir, "shared_prefs"));
    }

    private static void deleteFilesIn(File dir) {
        // getExternalCacheDir can return null, for instance without external storage, so null and
        // non-directories are skipped.
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // A subdirectory is emptied first because File.delete fails on a directory that is
                // not empty.
                deleteFilesIn(child);
            }
            child.delete();
        }
    }
}
