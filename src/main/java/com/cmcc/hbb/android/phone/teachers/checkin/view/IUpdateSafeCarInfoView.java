/*
 * Callback that SafeCarPresenter.updateSafeCarInfo uses to report whether an update succeeded or
 * failed.
 */
package com.cmcc.hbb.android.phone.teachers.checkin.view;

public interface IUpdateSafeCarInfoView {

	/** 更新校车状态成功**/
	void onUpdateSafeCarInfoSuccess();

	/** 更新校车状态失败**/
	void onUpdateSafeCarInfoFail(Throwable e);
}
