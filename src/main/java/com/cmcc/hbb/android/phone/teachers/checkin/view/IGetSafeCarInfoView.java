/*
 * Receives school-car feed results from SafeCarPresenter. refreshSuccess and loadMoreSuccess
 * separate refreshSafeCarInfo results from loadMoreSafeCarInfo results, while onEmpty and onFail
 * serve both.
 */
package com.cmcc.hbb.android.phone.teachers.checkin.view;

import com.telvavex.hbb.data.attendance.responseentity.GetSafeCarEntity;

import java.util.List;

public interface IGetSafeCarInfoView {

	void refreshSuccess(List<GetSafeCarEntity> entityList);

	void loadMoreSuccess(List<GetSafeCarEntity> entityList);

	void onEmpty();

	void onFail(Throwable e);
}
