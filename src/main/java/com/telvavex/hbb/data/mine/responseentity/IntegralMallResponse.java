/*
 * Reply of the points-mall request; MineRepoImpl emits only data once return_code is "0".
 */
package com.telvavex.hbb.data.mine.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;

/**
 * 积分商城
 */
public class IntegralMallResponse extends BaseResponse {
    private IntegralMallEntity data;

    public IntegralMallEntity getData() {
        return data;
    }

    public void setData(IntegralMallEntity data) {
        this.data = data;
    }
}
