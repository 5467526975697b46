/*
 * Receives the outcome of one shell-record request from IntegralPresenter: failure, empty, or a
 * list of records.
 */
package com.cmcc.hbb.android.phone.integral.common.viewinterface;

import com.cmcc.hbb.android.phone.data.integral.common.responseentity.IntegralDetailEntity;

import java.util.List;

/**
 * 贝壳明细
 */
public interface IIntegralDetailCallback {

    void onFailed(Throwable throwable);

    void onEmpty();

    void onSuccess(List<IntegralDetailEntity> details);
}
