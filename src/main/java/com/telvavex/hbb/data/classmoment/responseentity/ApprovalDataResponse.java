package com.telvavex.hbb.data.classmoment.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import java.util.List;

/**
 * One page of the user's moments under check.
 */
public class ApprovalDataResponse extends BaseResponse {
    private List<ApprovalDataEntity> data;

    public List<ApprovalDataEntity> getData() {
        return data;
    }
}
