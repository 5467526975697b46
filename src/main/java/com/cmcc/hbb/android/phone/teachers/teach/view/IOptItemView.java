/*
 * Result callback carrying a list position on success or a Throwable.
 */
package com.cmcc.hbb.android.phone.teachers.teach.view;

public interface IOptItemView {

    void onSuccess(int position);

    void onFail(Throwable e);
}
