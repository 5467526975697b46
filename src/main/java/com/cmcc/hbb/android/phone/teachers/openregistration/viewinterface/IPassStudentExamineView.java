/*
 * Receives the Boolean result of an examine submission, or the error.
 */
package com.cmcc.hbb.android.phone.teachers.openregistration.viewinterface;

public interface IPassStudentExamineView {

    void onSuccess(Boolean aBoolean);

    void onFailed(Throwable throwable);
}
