/*
 * Response wrapper for broadcast entries; the repository emits this data list only when
 * BaseResponse's return code is "0".
 */
package com.cmcc.hbb.android.phone.teachers.lovepointsdata.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;

import java.util.List;

public class LovepointsDynamicBroadcastsResponse extends BaseResponse {
    private List<LovepointsDynamicBroadcastsEntity> data;

    public List<LovepointsDynamicBroadcastsEntity> getData() {
        return data;
    }

    public void setData(List<LovepointsDynamicBroadcastsEntity> data) {
        this.data = data;
    }
}
