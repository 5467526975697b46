/*
 * Use case for a behaviour log: the given path is requested as a GET, and a return code other than
 * "0" arrives as an error.
 */
package com.telvavex.hbb.data.common.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.common.repository.CommonRepoImpl;

import rx.Observable;

/**
 * 行为日志: the path names what happened, e.g. "/sb/open/app".
 */
public class LogUseCase extends BaseUseCase {
    private String mLog;

    public LogUseCase(String log) {
        mLog = log;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return new CommonRepoImpl().saveLog(mLog);
    }
}
