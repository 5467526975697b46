/*
 * Callback through which SafeCarPresenter reports whether a new school-car push message exists.
 */
package com.cmcc.hbb.android.phone.teachers.checkin.view;

public interface ICheckInPushBusView {
	void newSchoolcar(Boolean isNew1);
}
