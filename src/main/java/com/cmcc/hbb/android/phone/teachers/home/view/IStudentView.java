/*
 * Callbacks a screen implements to receive a class's student list, its scores, notice that the
 * class has no students, or a load failure.
 */
package com.cmcc.hbb.android.phone.teachers.home.view;

import com.cmcc.hbb.android.phone.teachers.home.model.StudentInfo;

import java.util.List;

public interface IStudentView {
    /**
     * 获取班级学生成功
     */
    void onGetStudentsSuccess(List<StudentInfo> data);

    /**
     * 获取失败
     */
    void onFail(Throwable throwable);

    /**
     * 班级下没有学生
     */
    void onGetStudentsEmpty();

    /**
     * 获取班级学生成绩成功
     */
    void onGetScoreSuccess(List<StudentInfo> data);

}
