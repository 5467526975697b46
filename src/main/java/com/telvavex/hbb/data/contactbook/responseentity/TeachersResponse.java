/*
 * Adds the class's teachers as the data list to the shared reply fields; ContactBookRepoImpl
 * treats a null or empty list as EmptyException.
 */
package com.telvavex.hbb.data.contactbook.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.common_data.responseentity.TeacherEntity;
import java.util.List;

/**
 * 一个班的老师
 */
public class TeachersResponse extends BaseResponse {
    private List<TeacherEntity> data;

    public List<TeacherEntity> getData() {
        return data;
    }

    public void setData(List<TeacherEntity> data) {
        this.data = data;
    }
}
