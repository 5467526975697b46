/*
 * Callbacks reporting whether retrying a comment succeeded or failed.
 */
package com.cmcc.hbb.android.phone.teachers.contacts.view;

public interface IRetryCommentView {

    void onSuccess();
    void onFail(Throwable throwable);
}
