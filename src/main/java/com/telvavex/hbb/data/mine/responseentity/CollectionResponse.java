/*
 * Reply of the courseware list request; getCoursewares reads data, and a null data is handled like
 * an empty list and ends in EmptyException.
 */
package com.telvavex.hbb.data.mine.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.common_data.responseentity.CollectionEntity;
import java.util.List;

/**
 * 收藏或课件列表
 */
public class CollectionResponse extends BaseResponse {
    private List<CollectionEntity> data;

    public List<CollectionEntity> getData() {
        return data;
    }

    public void setData(List<CollectionEntity> data) {
        this.data = data;
    }
}
