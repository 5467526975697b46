package com.app.cmandroid.phone.worknotification.data.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;

/**
 * Reply of a publish call; _id is the new notice's id.
 */
public class CommonResponse extends BaseResponse {
    private String _id;

    public String get_id() {
        return _id;
    }
}
