/*
 * Response wrapper for the class home feed; data is the list of HomeAggregationEntity items and is
 * null until set.
 */
package com.telvavex.hbb.data.main.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import java.util.List;

/**
 * 班级主页聚合数据
 */
public class HomeAggregationResponse extends BaseResponse {
    private List<HomeAggregationEntity> data;

    public List<HomeAggregationEntity> getData() {
        return data;
    }

    public void setData(List<HomeAggregationEntity> data) {
        this.data = data;
    }
}
