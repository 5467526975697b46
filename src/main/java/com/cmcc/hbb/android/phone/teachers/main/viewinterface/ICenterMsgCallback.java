/*
 * Receives the outcome of a push-message load: a list, an empty result, or an error.
 */
package com.cmcc.hbb.android.phone.teachers.main.viewinterface;

import com.telvavex.hbb.data.greendaodb.PushMsgModel;

import java.util.List;

public interface ICenterMsgCallback {
    void onSuccess(List<PushMsgModel> list);
    void onEmpty();
    void onFailed(Throwable e);
}
