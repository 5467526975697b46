/*
 * Receives the outcome of an integral mall load: the entity, an empty result, or the error.
 */
package com.cmcc.hbb.android.phone.teachers.main.viewinterface;

import com.telvavex.hbb.data.mine.responseentity.IntegralMallEntity;

public interface IIntegralMallCallback {
    void onSuccess(IntegralMallEntity entityList);
    void onEmpty();
    void onFailed(Throwable e);
}
