/*
 * Callbacks for a class group operation, reporting unread push messages loaded, a plain success,
 * or a failure with its cause.
 */
package com.cmcc.hbb.android.phone.teachers.classmoment.view;

import com.telvavex.hbb.domain.classmoment.models.PushMessageCollection;

public interface IClassGroupOptView {

    void unreadMessageDataSucess(PushMessageCollection data);

    void onSuccess();

    void onFail(Throwable throwable);
}
