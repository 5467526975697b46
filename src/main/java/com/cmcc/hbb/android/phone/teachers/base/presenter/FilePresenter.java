/*
 * Downloads a file from a URL through FileDownloadUseCase and hands the raw ResponseBody or the
 * error to an IDownloadFileView, with threading set by the Transformer given at construction.
 */
package com.cmcc.hbb.android.phone.teachers.base.presenter;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.teachers.base.IDownloadFileView;
import com.telvavex.hbb.data.common.interactors.FileDownloadUseCase;

import okhttp3.ResponseBody;

import rx.Observable;

public class FilePresenter {
    private Observable.Transformer mTransformer;

    public FilePresenter(Observable.Transformer transformer) {
        this.mTransformer = transformer;
    }

    public void downloadFile(String url, final IDownloadFileView iDownloadFileView) {
        FileDownloadUseCase useCase = new FileDownloadUseCase(url);
        useCase.execute(new FeedSubscriber<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody responseBody) {
                iDownloadFileView.onSuccess(responseBody);
            }

            @Override
            public void onFailed(Throwable throwable) {
                iDownloadFileView.onFail(throwable);
            }

            // An empty result calls neither onSuccess nor onFail, so the view gets no callback in
            // that case.
            @Override
            public void onEmpty() {

            }
        }, mTransformer);
    }
}
