/*
 * Callback receiving a downloaded file's response body, or the failure.
 */
package com.cmcc.hbb.android.phone.teachers.base;

import okhttp3.ResponseBody;

/**
 * 下载文件的view
 *
 */

public interface IDownloadFileView {

    void onSuccess(ResponseBody body);

    void onFail(Throwable e);

}
