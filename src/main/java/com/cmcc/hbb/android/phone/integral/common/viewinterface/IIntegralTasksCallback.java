package com.cmcc.hbb.android.phone.integral.common.viewinterface;

import com.cmcc.hbb.android.phone.data.integral.common.responseentity.IntegralTaskEntity;

import java.util.List;

/**
 * 积分任务。Through getIntegralTasksLN, onSuccess may be called twice: local, then network.
 */
public interface IIntegralTasksCallback {

    void onFailed(Throwable throwable);

    void onEmpty();

    /**
     * @param shell             贝壳总数
     * @param ranking           排名
     * @param unFinishTaskCount 未完成的任务数
     * @param tasks             任务，同一分类的任务相邻
     */
    void onSuccess(int shell, int ranking, int unFinishTaskCount, List<IntegralTaskEntity> tasks);
}
