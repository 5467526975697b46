package com.telvavex.hbb.data.homecontact.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.telvavex.hbb.domain.common.responseentity.CommonEntity;

/**
 * Reply of a new record; data carries its _id.
 */
public class AddContactResponse extends BaseResponse {
    private CommonEntity.DataEntity data;

    public CommonEntity.DataEntity getData() {
        return data;
    }
}
