/*
 * Callback telling a view whether an avatar update succeeded or failed.
 */
package com.cmcc.hbb.android.phone.teachers.index;

public interface IMainView {
    void onUpdateAvatarSuccess();
    void onUpdateAvatarFail();
}
