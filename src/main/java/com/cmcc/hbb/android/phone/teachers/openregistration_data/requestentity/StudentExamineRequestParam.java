package com.cmcc.hbb.android.phone.teachers.openregistration_data.requestentity;

/**
 * Body of the examine request: comma separated ids and the status ("1" pass, "2" refuse).
 */
public class StudentExamineRequestParam {
    private String ids;
    private String status;

    public void setIds(String ids) {
        this.ids = ids;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
