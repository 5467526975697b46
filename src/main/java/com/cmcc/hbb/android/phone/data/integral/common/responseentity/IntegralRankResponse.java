/*
 * Reply to the ranking request: the base response's code and message plus the ranking rows.
 */
package com.cmcc.hbb.android.phone.data.integral.common.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;

import java.util.List;

public class IntegralRankResponse extends BaseResponse {
    private List<IntegralRankEntity> data;

    public List<IntegralRankEntity> getData() {
        return data;
    }
}
