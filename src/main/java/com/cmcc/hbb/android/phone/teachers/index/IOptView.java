/*
 * Callback reporting an operation's outcome: success, or failure with its cause.
 */
package com.cmcc.hbb.android.phone.teachers.index;

public interface IOptView {
    void onSuccess();
    void onFailed(Throwable t);
}
