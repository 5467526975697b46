/*
 * Reports whether a comment deletion succeeded or failed with an error.
 */
package com.cmcc.hbb.android.phone.teachers.main.viewinterface;

public interface ICommentDelCallback {
    void onSuccess();
    void onFailed(Throwable e);
}
