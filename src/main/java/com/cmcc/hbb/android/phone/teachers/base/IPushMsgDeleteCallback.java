/*
 * Callback reporting whether a push-message delete succeeded; neither outcome carries data.
 */
package com.cmcc.hbb.android.phone.teachers.base;

public interface IPushMsgDeleteCallback {
    void onSuccess();
    void onFailed();
}
