package com.cmcc.hbb.android.phone.common_data.constant;

import android.content.Context;

import com.cmcc.hbb.android.phone.common_data.responseentity.MenuControlEntity;
import com.cmcc.hbb.android.phone.envconfigs.dynamicconfig.TeacherDynamicConfigEntity;

/**
 * Session state of the logged-in teacher, shared by the data layer and the screens. The
 * application sets context and client_role at start; login and the saved session fill the rest.
 */
public class GlobalConstants {
    public static Context context;
    /** "0" teacher, "2" principal. */
    public static String client_role;

    public static String access_token;
    public static String current_user_id;
    public static String userId;
    public static String user_name;
    public static String user_avatar;
    public static String gender;
    public static String birthday;
    public static String parentId;
    public static String schoolId;
    public static String school_name;
    public static String classId;
    public static String className;

    public static MenuControlEntity menuControlEntity;
    public static TeacherDynamicConfigEntity teacherDynamicConfigEntity;

    /**
     * Forgets the logged-in user. context and client_role stay, they belong to the application.
     */
    public static void reset() {
        access_token = null;
        current_user_id = null;
        userId = null;
        user_name = null;
        user_avatar = null;
        gender = null;
        birthday = null;
        parentId = null;
        schoolId = null;
        school_name = null;
        classId = null;
        className = null;
        menuControlEntity = null;
        teacherDynamicConfigEntity = null;
    }
}
