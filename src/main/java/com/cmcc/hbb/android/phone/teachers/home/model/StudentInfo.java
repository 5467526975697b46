/*
 * Serializable student record; user_id starts empty and score at 0 until scores are merged in.
 */
package com.cmcc.hbb.android.phone.teachers.home.model;

import java.io.Serializable;

public class StudentInfo implements Serializable{

    public String user_id = "";
    public int score;
    public String user_display_name;//学生昵称
    public String user_avatar;//学生头像
    public String phone;
    public String birthday;


}
