/*
 * Static helpers that turn profile data into display text, each giving an empty string rather than
 * null.
 */
package com.cmcc.hbb.android.phone.teachers.setting.utils;

import com.cmcc.hbb.android.phone.common_data.responseentity.ClassEntity;
import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.TeacherApplication;

import java.util.List;

/**
 * 个人资料页各行要显示的文字
 */
public class MeSettingUtils {

    /**
     * Only null is replaced; an empty or blank string passes through as it is.
     */
    public static String checkStrEmpty(String str) {
        return str == null ? "" : str;
    }

    /**
     * "1" 男，"0" 女，其他为空
     */
    public static String getSex(String gender) {
        if ("1".equals(gender)) {
            return TeacherApplication.getInstance().getString(R.string.man);
        } else if ("0".equals(gender)) {
            return TeacherApplication.getInstance().getString(R.string.woman);
        }
        return "";
    }

    /**
     * 所带班级的名称，用"、"隔开
     */
    public static String getClassesName(List<ClassEntity> classes) {
        // Both a null list and an empty list give an empty string.
        if (classes == null) {
            return "";
        }
        StringBuilder names = new StringBuilder();
        for (ClassEntity classEntity : classes) {
            // The separator goes before every name but the first: a, b, c gives a、b、c. A null name
            // in the middle adds an empty slot, so a, null, c gives a、、c.
            if (names.length() > 0) {
                names.append("、");
            }
            names.append(checkStrEmpty(classEntity.getClass_name()));
        }
        return names.toString();
    }
}
