/*
 * Callback pair for loading configuration: the ConfigDataEntity on success, and a failure call
 * that carries no error.
 */
package com.cmcc.hbb.android.phone.teachers.loginandregister.viewinterface;

import com.cmcc.hbb.android.phone.envconfigs.entity.ConfigDataEntity;

public interface IConfigView {
    public void onGetConfigSuccess(ConfigDataEntity configDataEntity);


    public void onGetConfigFailed();
}
