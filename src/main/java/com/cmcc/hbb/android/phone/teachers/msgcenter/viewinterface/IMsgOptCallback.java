/*
 * Reports only success or failure, with no result data.
 */
package com.cmcc.hbb.android.phone.teachers.msgcenter.viewinterface;

public interface IMsgOptCallback {

    void onSuccess();

    void onFailed();
}
