package com.app.cmandroid.phone.worknotification.data.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import java.util.List;

/**
 * One page of work notices or teaching weekly reports.
 */
public class WNDWorkNoticeResponse extends BaseResponse {
    private List<WNWorkNotificationEntity> data;

    public List<WNWorkNotificationEntity> getData() {
        return data;
    }
}
