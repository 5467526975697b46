package com.telvavex.hbb.domain.attendance.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import java.util.List;

/**
 * The check-in states of the class on a day; error_code 13100001 means the day is a holiday.
 */
public class StudentAttendanceListRespEn extends BaseResponse {
    private int error_code;
    private List<AttendanceDataEntity> data;

    public int getError_code() {
        return error_code;
    }

    public List<AttendanceDataEntity> getData() {
        return data;
    }
}
