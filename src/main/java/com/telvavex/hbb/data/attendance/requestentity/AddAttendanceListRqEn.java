package com.telvavex.hbb.data.attendance.requestentity;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import java.util.List;

/**
 * Body of the check-in states the teacher changed in the current class.
 */
public class AddAttendanceListRqEn {
    private String class_id = GlobalConstants.classId;
    private List<StudentAttendanceEntity> attendances;

    public AddAttendanceListRqEn(List<StudentAttendanceEntity> attendances) {
        this.attendances = attendances;
    }
}
