/*
 * Callbacks reporting the result of a profile edit, passing an int type on success and a throwable
 * on failure.
 */
package com.cmcc.hbb.android.phone.teachers.setting.view;

public interface IChangePersonInfoView {
    void onSuccess(int type);

    void onFail(Throwable throwable);
}
