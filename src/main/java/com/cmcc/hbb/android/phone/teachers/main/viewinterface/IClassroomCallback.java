/*
 * Receives the outcome of a home aggregation list load: the list, an empty result, or a failure.
 */
package com.cmcc.hbb.android.phone.teachers.main.viewinterface;

import com.telvavex.hbb.data.main.responseentity.HomeAggregationEntity;

import java.util.List;

public interface IClassroomCallback {
    void onSuccess(List<HomeAggregationEntity> list);
    void onEmpty();
    void onFailed(Throwable e);
}
