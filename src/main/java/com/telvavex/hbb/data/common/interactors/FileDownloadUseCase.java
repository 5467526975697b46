/*
 * Use case for downloading a url: the observable emits the raw ResponseBody, unread, which the
 * subscriber has to stream and close itself.
 */
package com.telvavex.hbb.data.common.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.common.repository.CommonRepoImpl;

import rx.Observable;

/**
 * 下载文件
 */
public class FileDownloadUseCase extends BaseUseCase {
    private String mUrl;

    public FileDownloadUseCase(String url) {
        mUrl = url;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return new CommonRepoImpl().downloadFile(mUrl);
    }
}
