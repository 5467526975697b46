/*
 * Listener that IMEventProcess notifies with the outcome of an IM login attempt.
 */
package com.cmcc.hbb.android.phone.teachers.msgcenter.eventprocess;

public interface IMLoginCallback {

    void onSuccess();

    void onError(int code, String message);

}
