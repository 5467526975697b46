package com.app.cmandroid.phone.worknotification.data.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;

/**
 * One work notice with its readers and unreaders.
 */
public class WNDWorkNoticeDetailResponse extends BaseResponse {
    private WNWorkNotificationEntity data;

    public WNWorkNotificationEntity getData() {
        return data;
    }
}
