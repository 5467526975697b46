package com.telvavex.hbb.domain.homecontact.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import java.util.List;

/**
 * The record tag groups of a kind of child.
 */
public class GetTagListRespEn extends BaseResponse {
    private List<TagDataEntity> data;

    public List<TagDataEntity> getData() {
        return data;
    }
}
