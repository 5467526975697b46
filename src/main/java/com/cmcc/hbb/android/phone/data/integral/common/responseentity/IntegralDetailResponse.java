/*
 * Reply to the detail request: the base response's code and message plus the detail rows.
 */
package com.cmcc.hbb.android.phone.data.integral.common.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;

import java.util.List;

public class IntegralDetailResponse extends BaseResponse {
    private List<IntegralDetailEntity> data;

    public List<IntegralDetailEntity> getData() {
        return data;
    }
}
