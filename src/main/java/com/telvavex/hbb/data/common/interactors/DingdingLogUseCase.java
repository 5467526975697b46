/*
 * Use case for the crash-log forward: the param given here is posted on each subscription, and a
 * return code other than "0" reaches the subscriber as an error.
 */
package com.telvavex.hbb.data.common.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.common.repository.CommonRepoImpl;
import com.telvavex.hbb.data.common.requestentity.DingdingLogParam;

import rx.Observable;

/**
 * 发送日志到钉钉群
 */
public class DingdingLogUseCase extends BaseUseCase {
    private DingdingLogParam mParam;

    public DingdingLogUseCase(DingdingLogParam param) {
        mParam = param;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return new CommonRepoImpl().sendDingdingLog(mParam);
    }
}
