/*
 * Callback through which a config fetch reports either the loaded entity or a failure.
 */
package com.cmcc.hbb.android.phone.teachers.loading;

import com.cmcc.hbb.android.phone.envconfigs.entity.ConfigDataEntity;

/**
 * 获取配置接口回调
 */

public interface IConfigView {

    void onGetConfigSuccess(ConfigDataEntity configDataEntity);

    void onGetConfigFailed();
}
