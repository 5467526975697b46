package com.telvavex.hbb.data.main.requestentity;

import com.cmcc.hbb.android.phone.common_data.requestentity.BaseParam;

/**
 * 班级主页数据: unique_id is the class; min_pos, when set, asks for the entries older than it (the
 * created_at of the last entry shown), else the newest page comes.
 */
public class ClassroomParam extends BaseParam {
    public String unique_id;
    private String min_pos;

    public String getMin_pos() {
        return min_pos;
    }

    public void setMin_pos(String min_pos) {
        this.min_pos = min_pos;
    }
}
