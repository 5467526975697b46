package com.cmcc.hbb.android.phone.data.integral.common.repository;

import com.cmcc.hbb.android.phone.data.integral.common.requestentity.IntegralDetailParam;

import rx.Observable;

/**
 * L methods read the local store and N methods read the network. Each returns an Observable that
 * emits one value or an error.
 */
public interface IntegralRepo {
    //从本地获取贝壳任务
    Observable getIntegralTasksL();

    //从网络获取贝壳任务
    Observable getIntegralTasksN();

    //贝壳排行榜
    Observable getIntegralRank(String clientRole);

    //贝壳明细
    Observable getIntegralDetail(IntegralDetailParam param);
}
