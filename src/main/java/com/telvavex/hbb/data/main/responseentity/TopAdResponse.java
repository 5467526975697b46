/*
 * Response wrapper holding the list of top banner entries in data, on top of BaseResponse's status
 * fields.
 */
package com.telvavex.hbb.data.main.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import java.util.List;

/**
 * 首页顶部广告
 */
public class TopAdResponse extends BaseResponse {
    private List<TopAdEntity> data;

    public List<TopAdEntity> getData() {
        return data;
    }

    public void setData(List<TopAdEntity> data) {
        this.data = data;
    }
}
