/*
 * Callbacks reporting whether adding a tag succeeded or failed.
 */
package com.cmcc.hbb.android.phone.teachers.contacts.view;

public interface IAddTagView {
    void onSuccess();
    void onFail(Throwable throwable);
}
