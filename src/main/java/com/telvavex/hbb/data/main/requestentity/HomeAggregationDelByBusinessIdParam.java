/*
 * Names the class home page entry to delete by business id and business type. Both are fixed at
 * construction and sent as query parameters of the DELETE.
 */
package com.telvavex.hbb.data.main.requestentity;

import com.cmcc.hbb.android.phone.common_data.requestentity.BaseParam;

/**
 * 按业务id删除班级主页数据
 */
public class HomeAggregationDelByBusinessIdParam extends BaseParam {
    private String business_id;
    private String business_type;

    /**
     * For a class moment, the business type is its label type, as in the rows that
     * ClassroomAggregationRepoImpl builds.
     */
    public HomeAggregationDelByBusinessIdParam(String business_id, String business_type) {
        this.business_id = business_id;
        this.business_type = business_type;
    }

    public String getBusiness_id() {
        return business_id;
    }

    public String getBusiness_type() {
        return business_type;
    }
}
