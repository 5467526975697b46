/*
 * Receives the outcome of loading one class group: the group entity, an empty result, or an error.
 */
package com.cmcc.hbb.android.phone.teachers.main.viewinterface;

import com.telvavex.hbb.data.main.responseentity.ClassGroupEntity;

public interface IOneClassGroupCallback {
    void onSuccess(ClassGroupEntity classGroupEntity);
    void onEmpty();
    void onFailed(Throwable e);
}
