/*
 * Paging parameters for the shell detail request, sent as query values; count starts at "10" and
 * both positions stay null until set.
 */
package com.cmcc.hbb.android.phone.data.integral.common.requestentity;

import com.cmcc.hbb.android.phone.common_data.requestentity.BaseParam;

/**
 * 贝壳明细的分页参数：max_pos 取更新的明细，min_pos 取更早的明细，"0" 表示不限
 */
public class IntegralDetailParam extends BaseParam {
    private String max_pos;
    private String min_pos;
    private String count;

    public IntegralDetailParam() {
        this.count = "10";
    }

    public void setMax_pos(String max_pos) {
        this.max_pos = max_pos;
    }

    public void setMin_pos(String min_pos) {
        this.min_pos = min_pos;
    }
}
