/*
 * Response body for the examine request, adding to BaseResponse's return code and error message a
 * data list that getExamine requires to be non-empty.
 */
package com.cmcc.hbb.android.phone.teachers.openregistration_data.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;

import java.util.List;

public class OpenRegistrationExamineResponse extends BaseResponse {

    private List<OpenRegistrationExamineEntity> data;

    public List<OpenRegistrationExamineEntity> getData() {
        return data;
    }

    public void setData(List<OpenRegistrationExamineEntity> data) {
        this.data = data;
    }

}
