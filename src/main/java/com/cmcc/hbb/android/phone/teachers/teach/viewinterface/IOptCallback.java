/*
 * Result callback for an operation: success takes no data, and failure carries the error.
 */
package com.cmcc.hbb.android.phone.teachers.teach.viewinterface;

/**
 * 操作回调
 */

public interface IOptCallback {
    void onSuccess();
    void onFailed(Throwable t);
}
