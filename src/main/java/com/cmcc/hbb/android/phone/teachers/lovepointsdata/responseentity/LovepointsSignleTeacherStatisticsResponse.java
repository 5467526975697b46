/*
 * Wraps a single statistics entity rather than a list, so the repository emits exactly one object
 * per successful request.
 */
package com.cmcc.hbb.android.phone.teachers.lovepointsdata.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;

public class LovepointsSignleTeacherStatisticsResponse extends BaseResponse {
   	private LovepointsSignleTeacherStatisticsEntity data;

    public LovepointsSignleTeacherStatisticsEntity getData() {
        return data;
    }

    public void setData(LovepointsSignleTeacherStatisticsEntity data) {
        this.data = data;
    }
}
