/*
 * Callbacks reporting whether deleting a tag succeeded or failed.
 */
package com.cmcc.hbb.android.phone.teachers.contacts.view;

public interface IDelTagView {
    void onSuccess();
    void onFail(Throwable throwable);
}
