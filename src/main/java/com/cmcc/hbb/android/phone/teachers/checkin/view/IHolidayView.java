/*
 * Single-method callback with no arguments, signalling a holiday.
 */
package com.cmcc.hbb.android.phone.teachers.checkin.view;

public interface IHolidayView {
    void onHoliday();
}
