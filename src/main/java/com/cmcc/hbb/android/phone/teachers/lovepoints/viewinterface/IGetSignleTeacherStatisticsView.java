/*
 * Receives one teacher statistics entity or the failure forwarded by
 * LovePointsPresenter.getSignleTeacherStatistics.
 */
package com.cmcc.hbb.android.phone.teachers.lovepoints.viewinterface;

import com.cmcc.hbb.android.phone.teachers.lovepointsdata.responseentity.LovepointsSignleTeacherStatisticsEntity;

public interface IGetSignleTeacherStatisticsView {

    void onFailed(Throwable t);

    void onSuccess(LovepointsSignleTeacherStatisticsEntity data);


}
