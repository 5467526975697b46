/*
 * Outcomes of the two collect requests that FindPresenter reports back.
 */
package com.cmcc.hbb.android.phone.teachers.find.view;

public interface  IFindView {
    void onCollectFail();
    void onCollectSucess();
    void onCollectTeachSuccess();
    void onCollectTeachFail();
}
