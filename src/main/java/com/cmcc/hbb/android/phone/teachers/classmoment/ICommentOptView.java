/*
 * Callback receiving either a success string or a failure throwable.
 */
package com.cmcc.hbb.android.phone.teachers.classmoment;

public interface ICommentOptView {


    void onSuccess(String pSuccess);


    void onFail(Throwable pT);
}
