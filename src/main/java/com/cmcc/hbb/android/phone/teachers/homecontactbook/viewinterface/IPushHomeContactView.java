/*
 * Result callback with no payload on success and the error on failure.
 */
package com.cmcc.hbb.android.phone.teachers.homecontactbook.viewinterface;

public interface IPushHomeContactView {

    void onSuccess();

    void onFail(Throwable throwable);
}
