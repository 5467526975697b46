/*
 * Holds the event names for Umeng analytics as string constants, grouped under home, the mine
 * module and two further keys. The value of each constant, not its field name, is what gets
 * reported, and several field names differ from their values.
 */
package com.cmcc.hbb.android.phone.teachers.main.util.umeng;

public class UmengContantsUtils {

    //home
    public static final String Myaudit = "Myaudit";//我的待审核
    public static final String Baby_attendance = "Baby_attendance";//宝宝考勤
    public static final String Live = "Live";//直播
    public static final String teacher_attendance = "teacher_attendance";//老师签到
    public static final String record = "record";//记录分析
    public static final String oneday = "oneday";//一日流程
    public static final String workNotice = "workNotice";//工作通知
    /**
     * The field name ends in j, but the value sent is parenting, so match report data by value.
     */
    public static final String parentingj = "parenting";//育儿技巧
    public static final String classPhoto = "classPhoto";//班级相册
    public static final String Teaching_database = "Teaching_database";//教学资料库
    public static final String Windmill_mission = "Windmill_mission";//风车叶任务
    /**
     * The value uses a hyphen where the field name has an underscore.
     */
    public static final String thumbs_up = "thumbs-up";//风车点赞数
    public static final String home_contact = "home_contact";//首页联系家长
    public static final String addressBook = "addressBook";//通讯录
    /**
     * The field name is allergyrecordj, while the value is allergyrecords.
     */
    public static final String allergyrecordj = "allergyrecords";//过敏记录
    public static final String teachPlan = "teachPlan";//教案计划
    public static final String postClasss = "postClass";//发布课堂


    //mine模块
    public static final String mine_shop = "mine_shop";//商城
    /**
     * The trailing j is only in the field name; mine_vip is the value sent.
     */
    public static final String mine_vipj = "mine_vip";//vip
    public static final String mine_courseware = "mine_courseware";//课件
    public static final String mine_fengchetask = "mine_fengchetask";//风车叶作业
    public static final String mine_mysavej = "mine_mysave";//我的收藏



    /**
     * These two keys sit outside the home and mine groups and carry no prefix.
     */
    public static final String behavior_record = "behavior_record";//行为记录
    public static final String classmanagement = "classmanagement";//班级
}
