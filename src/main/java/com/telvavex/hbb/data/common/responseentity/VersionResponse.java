/*
 * Adds the newest version's details as data beside the shared reply fields inherited from
 * BaseResponse.
 */
package com.telvavex.hbb.data.common.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;

/**
 * 最新版本
 */
public class VersionResponse extends BaseResponse {
    private VersionEntity data;

    public VersionEntity getData() {
        return data;
    }

    public void setData(VersionEntity data) {
        this.data = data;
    }
}
