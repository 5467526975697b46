/*
 * Carries the start-up config as data beside BaseResponse's code and message; getConfigData emits
 * it when the code is "0".
 */
package com.telvavex.hbb.data.config.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.envconfigs.entity.ConfigDataEntity;

public class ConfigDataResponse extends BaseResponse {
    private ConfigDataEntity data;

    public ConfigDataEntity getData() {
        return data;
    }

    public void setData(ConfigDataEntity data) {
        this.data = data;
    }
}
