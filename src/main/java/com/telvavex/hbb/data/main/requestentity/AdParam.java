/*
 * Request for the top ads. The school id is copied from GlobalConstants.schoolId when the object
 * is made, so a later change there is not seen by this param.
 */
package com.telvavex.hbb.data.main.requestentity;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.requestentity.BaseParam;

/**
 * 首页顶部广告: the ads of the logged-in teacher's school.
 */
public class AdParam extends BaseParam {
    private String school_id;

    public AdParam() {
        this.school_id = GlobalConstants.schoolId;
    }

    public String getSchool_id() {
        return school_id;
    }
}
