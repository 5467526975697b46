/*
 * Receives the unsorted rank score list or the failure forwarded by LovePointsPresenter.getRanks.
 */
package com.cmcc.hbb.android.phone.teachers.lovepoints.viewinterface;

import com.cmcc.hbb.android.phone.teachers.lovepointsdata.responseentity.RankScoreEntity;

import java.util.List;

public interface IGetRankScoreView {

    void onSuccess(List<RankScoreEntity> rankScoreEntityList);

    void onFailed(Throwable t);
}
