/*
 * Sends log text through two use cases: one hands the raw string to LogUseCase, and the other
 * wraps it as the content of a DingdingLogParam text body before running DingdingLogUseCase. Each
 * subscriber override only calls FeedSubscriber's own handler, so results and failures get no
 * presenter-specific handling.
 */
package com.cmcc.hbb.android.phone.teachers.base.presenter;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.telvavex.hbb.data.common.interactors.DingdingLogUseCase;
import com.telvavex.hbb.data.common.interactors.LogUseCase;
import com.telvavex.hbb.data.common.requestentity.DingdingLogParam;

import rx.Observable;

public class LogPresenter {
    private Observable.Transformer mTransformer;

    public LogPresenter(Observable.Transformer transformer) {
        mTransformer = transformer;
    }

    public void saveLog(String log) {
        new LogUseCase(log).execute(new FeedSubscriber() {
            @Override
            public void onFailed(Throwable throwable) {
                super.onFailed(throwable);
            }

            @Override
            public void onEmpty() {
                super.onEmpty();
            }

            @Override
            public void onSuccess(Object t) {
                super.onSuccess(t);
            }
        });
    }

    public void sendLogToDingding(String log) {
        // The text must be nested in a TextBean and set on the param, because the use case
        // receives only the param object.
        DingdingLogParam param = new DingdingLogParam();
        DingdingLogParam.TextBean text = new DingdingLogParam.TextBean();
        text.setContent(log);
        param.setText(text);
        new DingdingLogUseCase(param).execute(new FeedSubscriber() {
            @Override
            public void onSuccess(Object t) {
                super.onSuccess(t);
            }
        });
    }
}
