/*
 * Clears cached app data, either all application data through DataCleanManager or only the
 * internal and external cache folders, handing the clearing routine the file paths of moments not
 * yet sent.
 */
package com.cmcc.hbb.android.phone.teachers.base.utils;

import android.content.Context;

import com.telvavex.hbb.android.common.utils.DataCleanManager;
import com.telvavex.hbb.android.common.utils.IOUtil;
import com.telvavex.hbb.data.main.db.CacheModelDBHelper;

import java.util.ArrayList;
import java.util.List;

public class UserDataUtils {
    public static void clearAllCacheData(Context context) {
        DataCleanManager.cleanApplicationData(context);
    }

    /**
     * 清除缓存的文件
     */
    public static void clearFileCacheData(Context context) {
        // This list and the current time are passed to clearCacheFolder, first for the internal
        // cache folder and then for the external one.
        List<String> allUnSendMomentFiles = CacheModelDBHelper.getAllUnSendMomentFiles();
        List<String> list = new ArrayList<>();
        list.addAll(allUnSendMomentFiles);
        IOUtil.clearCacheFolder(context.getCacheDir(), list, System.currentTimeMillis());
        IOUtil.clearCacheFolder(context.getExternalCacheDir(), list, System.currentTimeMillis());
    }

}
