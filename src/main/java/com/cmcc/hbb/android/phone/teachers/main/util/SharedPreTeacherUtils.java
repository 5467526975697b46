/*
 * Key names and a preferences-file name for the teacher client's stored login phone, password and
 * logged-in flag.
 */
package com.cmcc.hbb.android.phone.teachers.main.util;

public class SharedPreTeacherUtils {
    /*登录的手机号*/
    public static final String TEACHER_PHONE = "TEACHER_USERPHONE";
    /*登录的密码*/
    public static final String TEACHER_PASSWORD = "TEACHER_PASSWORD";
    /*账号是否已登录*/
    public static final String TEACHER_ISLOGIN = "TEACHER_ISLOGIN";
    /*老师客户端sharedpre文件*/
    public static final String DAFENGCHE_TEACHER = "DAFENGCHE_TEACHER";
}
