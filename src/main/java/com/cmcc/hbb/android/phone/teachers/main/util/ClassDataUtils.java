/*
 * Answers questions about the signed-in teacher's school and classes from global session state,
 * and switches which class is active. The first two checks read the global school and class ids
 * and are exact opposites. The others read the current teacher's class list and treat a missing
 * teacher or a missing list as having no classes.
 */
package com.cmcc.hbb.android.phone.teachers.main.util;

import android.text.TextUtils;

import com.cmcc.hbb.android.phone.common_data.TeacherConstant;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.constant.UrlConstants;
import com.cmcc.hbb.android.phone.common_data.responseentity.AuthTeacherEntity;
import com.cmcc.hbb.android.phone.common_data.responseentity.ClassEntity;

import java.util.List;

public class ClassDataUtils {

    public static  boolean isNotHasSchoolOrClass() {
        return TextUtils.isEmpty(GlobalConstants.schoolId) || TextUtils.isEmpty(GlobalConstants.classId);
    }

    public static boolean isAlreadyJoinSchoolClass(){
        return !TextUtils.isEmpty(GlobalConstants.schoolId) && !TextUtils.isEmpty(GlobalConstants.classId);
    }

    public static boolean isNotHasClass(){
        AuthTeacherEntity authTeacherEntity = TeacherConstant.currentActiveTeacher;
        if(authTeacherEntity==null)return true;
        List<ClassEntity> classEntityList = authTeacherEntity.getClasses();
        return classEntityList==null||classEntityList.isEmpty();
    }

    public static int getClassCount() {
        AuthTeacherEntity teacherEntity = TeacherConstant.currentActiveTeacher;
        if(teacherEntity==null)return 0;
        List<ClassEntity> classEntityList = teacherEntity.getClasses();
        if(classEntityList==null)return 0;
        return classEntityList.size();
    }

    /** 切换班级 **/
    public static synchronized void switchClass(ClassEntity classEntity) {
        // Requires a current teacher with a non-null class list; unlike the checks above, this
        // method has no null guard.
        final List<ClassEntity> classEntityList = TeacherConstant.currentActiveTeacher.getClasses();
        final int len = classEntityList.size();

        //clean old actived data and update new
        int activedIndex = 0;
        ClassEntity entity;
        // Every class is deactivated. The last entry whose id matches wins, and if none matches
        // the index stays 0, so the first class becomes active.
        for (int i = 0; i < len; i++){
            entity = classEntityList.get(i);
            entity.setActived(false);
            if (classEntity.getClass_id().equals(entity.getClass_id())){
                activedIndex = i;
            }
        }

        classEntityList.get(activedIndex).setActived(true);

        // The teacher and the chosen index are then handed to UrlConstants.
        UrlConstants.setTeacherClassActiveInfo(TeacherConstant.currentActiveTeacher, activedIndex);
    }

}
