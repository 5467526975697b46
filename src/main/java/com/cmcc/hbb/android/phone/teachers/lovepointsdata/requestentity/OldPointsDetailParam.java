/*
 * Request fields stored as strings on top of BaseParam: a max/min position window, a page count
 * and a teacher id.
 */
package com.cmcc.hbb.android.phone.teachers.lovepointsdata.requestentity;

import com.cmcc.hbb.android.phone.common_data.requestentity.BaseParam;

public class OldPointsDetailParam extends BaseParam {
    //获取好评分明细
    private String max_pos;
    private String min_pos;
    private String count;
    private String teacher_id;
    public OldPointsDetailParam() {
        // Count defaults to "10", so a caller that never sets it still sends a page size of ten.
        this.count =  "10";
    }

    public String getMax_pos() {
        return max_pos;
    }

    public void setMax_pos(String max_pos) {
        this.max_pos = max_pos;
    }

    public String getMin_pos() {
        return min_pos;
    }

    public void setMin_pos(String min_pos) {
        this.min_pos = min_pos;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    /**
     * Teacher id is write-only here; no getter is declared.
     */
    public void setTeacher_id(String teacher_id) {
        this.teacher_id = teacher_id;
    }
}
