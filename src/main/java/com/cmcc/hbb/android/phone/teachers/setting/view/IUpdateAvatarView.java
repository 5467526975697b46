/*
 * Callbacks reporting whether an avatar update succeeded or failed, with the failure's throwable.
 */
package com.cmcc.hbb.android.phone.teachers.setting.view;

public interface IUpdateAvatarView {
    void onSuccess();

    void onFail(Throwable throwable);
}
