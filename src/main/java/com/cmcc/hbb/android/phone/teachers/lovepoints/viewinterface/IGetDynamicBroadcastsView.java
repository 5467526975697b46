/*
 * Receives the dynamic broadcast list or the failure from
 * LovePointsPresenter.getDynamicBroadcasts.
 */
package com.cmcc.hbb.android.phone.teachers.lovepoints.viewinterface;

import com.cmcc.hbb.android.phone.teachers.lovepointsdata.responseentity.LovepointsDynamicBroadcastsEntity;

import java.util.List;

public interface IGetDynamicBroadcastsView {

    void onFailed(Throwable t);

    void onSuccess(List<LovepointsDynamicBroadcastsEntity> list);

}
