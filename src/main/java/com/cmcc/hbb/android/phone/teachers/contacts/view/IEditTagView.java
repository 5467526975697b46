/*
 * Callbacks reporting whether editing a tag succeeded or failed.
 */
package com.cmcc.hbb.android.phone.teachers.contacts.view;

public interface IEditTagView {
    void onSuccess();
    void onFail(Throwable throwable);
}
