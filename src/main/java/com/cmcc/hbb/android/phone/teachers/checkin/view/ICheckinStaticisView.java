/*
 * Callback for a StudentCheckin list request; success delivers the list, and failure carries no
 * detail.
 */
package com.cmcc.hbb.android.phone.teachers.checkin.view;

import com.cmcc.hbb.android.phone.teachers.checkin.model.StudentCheckin;

import java.util.List;

public interface ICheckinStaticisView {
    void onGetCheckinStaticisSuccess(List<StudentCheckin> studentCheckinList);
    void onGetCheckinStaticisFail();
}
