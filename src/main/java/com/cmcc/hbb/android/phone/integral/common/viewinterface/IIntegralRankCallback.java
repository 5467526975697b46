/*
 * Receives the outcome of one ranking request from IntegralPresenter, for teachers or parents:
 * failure, empty, or the ranked list.
 */
package com.cmcc.hbb.android.phone.integral.common.viewinterface;

import com.cmcc.hbb.android.phone.data.integral.common.responseentity.IntegralRankEntity;

import java.util.List;

/**
 * 积分排行榜
 */
public interface IIntegralRankCallback {

    void onFailed(Throwable throwable);

    void onEmpty();

    void onSuccess(List<IntegralRankEntity> integralRankEntities);
}
