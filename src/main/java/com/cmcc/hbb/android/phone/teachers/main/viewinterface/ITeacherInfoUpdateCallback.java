package com.cmcc.hbb.android.phone.teachers.main.viewinterface;

/**
 * Reports whether a teacher info update succeeded or failed with an error.
 */
public interface ITeacherInfoUpdateCallback {
    void onSuccess();
    void onFailed(Throwable e);
}
