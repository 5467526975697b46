/*
 * Adds the class's students as the data list to BaseResponse's fields; the repositories read it
 * only after return_code is "0".
 */
package com.telvavex.hbb.data.contactbook.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.common_data.responseentity.StudentEntity;
import java.util.List;

/**
 * 一个班的学生
 */
public class StudentsResponse extends BaseResponse {
    private List<StudentEntity> data;

    public List<StudentEntity> getData() {
        return data;
    }

    public void setData(List<StudentEntity> data) {
        this.data = data;
    }
}
