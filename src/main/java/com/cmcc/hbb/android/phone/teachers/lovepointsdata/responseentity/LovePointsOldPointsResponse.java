/*
 * Response body where BaseResponse supplies the return code and error message the repository
 * checks, and data holds the emitted list.
 */
package com.cmcc.hbb.android.phone.teachers.lovepointsdata.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;

import java.util.List;

public class LovePointsOldPointsResponse extends BaseResponse {
   private List<LovePointsOldPointsEntity> data;

    public List<LovePointsOldPointsEntity> getData() {
        return data;
    }

    public void setData(List<LovePointsOldPointsEntity> data) {
        this.data = data;
    }
}
