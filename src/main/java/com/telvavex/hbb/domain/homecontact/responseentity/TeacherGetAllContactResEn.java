package com.telvavex.hbb.domain.homecontact.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import java.util.List;

/**
 * The record scores of the students of the class.
 */
public class TeacherGetAllContactResEn extends BaseResponse {
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }
}
