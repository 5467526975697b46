/*
 * Carries a teacher's dynamic config as data with BaseResponse's fields; getDynamicConfig counts
 * null data as a failure even when the code is "0".
 */
package com.telvavex.hbb.data.config.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.envconfigs.dynamicconfig.TeacherDynamicConfigEntity;

public class DynamicConfigResponse extends BaseResponse {
    private TeacherDynamicConfigEntity data;

    public TeacherDynamicConfigEntity getData() {
        return data;
    }

    public void setData(TeacherDynamicConfigEntity data) {
        this.data = data;
    }
}
