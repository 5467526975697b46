package com.cmcc.hbb.android.phone.common_data.utils;

import android.text.TextUtils;

import com.cmcc.hbb.android.phone.envconfigs.constant.EnvUrlConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the keys the backend stores for files into URLs on the file storage
 * (EnvUrlConstants.QINIU_FILEURL_ENDPOINT). A value that already is a URL, or is empty, stays as it
 * is.
 */
public class FileUrlUtils {

    public static String getImageUrlWithDomain(String key) {
        return withDomain(key);
    }

    public static List<String> getImageUrlWithDomain(List<String> keys) {
        List<String> urls = new ArrayList<>();
        if (keys != null) {
            for (String key : keys) {
                urls.add(withDomain(key));
            }
        }
        return urls;
    }

    public static String getAttachmentUrlWidthDomain(String key) {
        return withDomain(key);
    }

    private static String withDomain(String key) {
        if (TextUtils.isEmpty(key) || key.startsWith("http://") || key.startsWith("https://")) {
            return key;
        }
        String endpoint = EnvUrlConstants.QINIU_FILEURL_ENDPOINT;
        return key.startsWith("/") ? endpoint + key : endpoint + "/" + key;
    }
}
