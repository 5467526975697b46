/*
 * Result callbacks for a repeat notification request, with no failure details.
 */
package com.cmcc.hbb.android.phone.teachers.classmoment.view;

public interface INotifyAgainView {
    void onSuccess();

    void onFail();
}
