/*
 * Receives the outcome of loading contact students (data, a failure or an empty result), each
 * flagged as a load-more request or not.
 */
package com.cmcc.hbb.android.phone.teachers.msgcenter.viewinterface;

import com.telvavex.hbb.data.communicate.requestentity.ContactStudentEntity;

public interface ICommunicateBookView {


    void onSuccess(ContactStudentEntity entity,boolean loadMore);

    void onFailed(Throwable e, boolean loadMore);

    void onEmpty(boolean loadMore);

}
