/*
 * Holds the IntegralTasksEntity payload of a BaseResponse reply and hands it out through getData.
 */
package com.cmcc.hbb.android.phone.data.integral.common.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;

public class IntegralTasksResponse extends BaseResponse {
    private IntegralTasksEntity data;

    public IntegralTasksEntity getData() {
        return data;
    }
}
