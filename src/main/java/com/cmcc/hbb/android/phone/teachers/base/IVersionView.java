/*
 * Callback receiving the version-check result entity, or the error when the check fails.
 */
package com.cmcc.hbb.android.phone.teachers.base;

import com.telvavex.hbb.data.common.responseentity.VersionEntity;

/**
 * 检查版本更新result口
 *
 */

public interface IVersionView {

    void onSuccess(VersionEntity appVersion);

    void onFail(Throwable e);
}
