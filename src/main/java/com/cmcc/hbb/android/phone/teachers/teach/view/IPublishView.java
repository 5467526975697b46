/*
 * Result callback carrying an id string on success or a Throwable.
 */
package com.cmcc.hbb.android.phone.teachers.teach.view;

public interface IPublishView {

    void onSuccess(String id);

    void onFail(Throwable e);
}
