/*
 * Response wrapper whose data list the repository emits for the rank request on return code "0".
 */
package com.cmcc.hbb.android.phone.teachers.lovepointsdata.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;

import java.util.List;

public class RankScoreResponse extends BaseResponse {
    private List<RankScoreEntity> data;

    public List<RankScoreEntity> getData() {
        return data;
    }

    public void setData(List<RankScoreEntity> data) {
        this.data = data;
    }
}
