/*
 * Callbacks for loading students: a list on success, a message on failure, or a separate empty
 * result.
 */
package com.cmcc.hbb.android.phone.teachers.contacts.view;

import com.cmcc.hbb.android.phone.common_data.responseentity.StudentEntity;

import java.util.List;

public interface ISelectStudentView {
    void onGetStudentSuccess(List<StudentEntity> studentEntities);

    void onGetStudentFailure(String msg);

    void onGetStudentEmpty();
}
