/*
 * Callback with three outcomes: a StudentCheckin list, an error string, or an empty result that is
 * reported separately from failure.
 */
package com.cmcc.hbb.android.phone.teachers.checkin.view;

import com.cmcc.hbb.android.phone.teachers.checkin.model.StudentCheckin;

import java.util.List;

public interface ICheckinStudentView {
    void onGetAllStudentSuccess(List<StudentCheckin> studentCheckinList);
    void onGetAllStudentFail(String error);
    void onGetAllStudentEmpty();
}
