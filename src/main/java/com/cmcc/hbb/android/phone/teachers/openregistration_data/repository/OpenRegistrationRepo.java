/*
 * Declares three raw-typed Observable operations for open registration: getExamine by status,
 * getInvitationCode by a regenerate value, and getStudentExamine with a request param.
 */
package com.cmcc.hbb.android.phone.teachers.openregistration_data.repository;

import com.cmcc.hbb.android.phone.teachers.openregistration_data.requestentity.StudentExamineRequestParam;

import rx.Observable;

public interface OpenRegistrationRepo {


    Observable getExamine(String status);

    Observable getInvitationCode(String regenerate);

    Observable getStudentExamine(StudentExamineRequestParam studentExamineRequestParam);

}
