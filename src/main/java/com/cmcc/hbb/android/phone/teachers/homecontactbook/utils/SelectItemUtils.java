/*
 * Helpers over a class's student list: one reorders the list by status, the other tells whether a
 * batch selection holds any entry with status "2".
 */
package com.cmcc.hbb.android.phone.teachers.homecontactbook.utils;

import com.telvavex.hbb.data.homecontactbook.responseentity.HomeContactBookStudentEntity;

import java.util.ArrayList;
import java.util.List;

public class SelectItemUtils {

    /**
     * 把待写完的放在前面
     * @param students
     * @return
     */
    public static List<HomeContactBookStudentEntity> getSelectItems(List<HomeContactBookStudentEntity> students) {
        List<HomeContactBookStudentEntity> completeList = new ArrayList<>();
        List<HomeContactBookStudentEntity> doneList = new ArrayList<>();
        // A single pass that keeps the relative order within both groups, so statuses [3, 1, 2, 3]
        // come back as [1, 2, 3, 3]; a new list is returned and the input list is not reordered.
        for (HomeContactBookStudentEntity student : students) {
            String staus = student.getStatus();
            if ("3".equals(staus)) {
                doneList.add(student);
            } else {
                completeList.add(student);
            }
        }
        completeList.addAll(doneList);
        return completeList;
    }

    /**
     * 判断是否包含草稿数据
     * @param students
     * @return
     */
    public static  boolean ifHasSaveData(List<HomeContactBookStudentEntity> students){
        boolean ifHasData = false;
        // A single-student list always yields false, as does an empty list; otherwise any one "2"
        // is enough.
        if (1 != students.size()) {
            for (HomeContactBookStudentEntity student : students) {
                if (student.getStatus().equals("2")) {
                    ifHasData = true;
                }
            }
        }
        return ifHasData;
    }
}
