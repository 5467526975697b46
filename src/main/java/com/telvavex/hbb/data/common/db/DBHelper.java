/*
 * Keeps each class's student list as one cached row, whose key is a fixed prefix plus the class
 * id, written and read through CacheModelDBHelper. getStudentInfoById reads those rows directly
 * from the CacheModel table and looks for a student in any class.
 */
package com.telvavex.hbb.data.common.db;

import com.cmcc.hbb.android.phone.common_data.responseentity.StudentEntity;
import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.telvavex.hbb.data.DataDbInit;
import com.telvavex.hbb.data.greendaodb.CacheModel;
import com.telvavex.hbb.data.greendaodb.CacheModelDao;
import com.telvavex.hbb.data.main.db.CacheModelDBHelper;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 本地保存的各班学生, one cached list per class.
 */
public class DBHelper {
    /**
     * Prefix of every student-list key; for class "42" the key is "contactbook_students_42".
     */
    private static final String KEY_STUDENTS = "contactbook_students_";
    /**
     * Gson needs this captured generic type to turn the cached JSON back into a List of
     * StudentEntity, not a list of maps.
     */
    private static final Type STUDENT_LIST = new TypeToken<List<StudentEntity>>() {
    }.getType();

    public static void saveStudents(String classId, List<StudentEntity> students) {
        CacheModelDBHelper.saveCache(KEY_STUDENTS + classId, students);
    }

    /**
     * The students of the class as the server last sent them, or null.
     */
    public static List<StudentEntity> getStudents(String classId) {
        return CacheModelDBHelper.getCache(KEY_STUDENTS + classId, STUDENT_LIST);
    }

    /**
     * The student among those of every class kept; an empty StudentEntity when none matches.
     */
    public static StudentEntity getStudentInfoById(String studentId) {
        // With a null id or no open user database the method skips the search and falls through to
        // the empty entity, so callers never get null.
        if (studentId != null && DataDbInit.getInstance().getDaoSession() != null) {
            // The rows come in no set order, so if a student is in two classes, whichever row
            // comes first supplies the returned entity.
            List<CacheModel> models = DataDbInit.getCacheModelDao().queryBuilder()
                    .where(CacheModelDao.Properties.Cache_type.eq(CacheModelDBHelper.TYPE_CACHE),
                            CacheModelDao.Properties.Cache_key.like(KEY_STUDENTS + "%"))
                    .list();
            for (CacheModel model : models) {
                List<StudentEntity> students = JsonParser.parse(model.getContent(), STUDENT_LIST);
                // Rows whose content parses to null are skipped rather than ending the search.
                if (students == null) {
                    continue;
                }
                for (StudentEntity student : students) {
                    if (studentId.equals(student.getUser_id())) {
                        return student;
                    }
                }
            }
        }
        return new StudentEntity();
    }
}
