/*
 * Response wrapper whose data field carries a single ClassGroupEntity; return code and error
 * message come from BaseResponse.
 */
package com.telvavex.hbb.data.main.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;

/**
 * 一条班级圈动态
 */
public class ClassGroupResponse extends BaseResponse {
    private ClassGroupEntity data;

    public ClassGroupEntity getData() {
        return data;
    }

    public void setData(ClassGroupEntity data) {
        this.data = data;
    }
}
