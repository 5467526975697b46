/*
 * Receives the old points list, already sorted newest first, or the failure from getOldPoints.
 */
package com.cmcc.hbb.android.phone.teachers.lovepoints.viewinterface;

import com.cmcc.hbb.android.phone.teachers.lovepointsdata.responseentity.LovePointsOldPointsEntity;

import java.util.List;

public interface IGetOldPointView {

    void onFailed(Throwable t);

    void onSuccess(List<LovePointsOldPointsEntity> data);


}
