/*
 * Describes one classroom top navigation item: a sign code, a drawable and a title resource, a
 * navigation path and a uMengUrl, all set once by the single constructor and left public for
 * direct reads.
 */
package com.cmcc.hbb.android.phone.teachers.main.model;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

public class ClassroomTopNavEntity {
    public int sign;
    /**
     * The NAV_ codes run 0x01 to 0x06, that is 1 to 6, each distinct, so a sign can single out one
     * item.
     */
    public static final int NAV_SHELL_AWARD = 0x01;//贝壳奖励
    public static final int NAV_ENTER_BABY_ATTENDANCE = 0x02;//进入学生考勤
    public static final int NAV_REQUEST_FAMILY_ACTIVITY = 0x03;//请求家庭活动
    public static final int NAV_BEHAVIOR_RECORD = 0x04;//我的行为记录
    public static final int NAV_CONTACT_BOOK = 0x05;//我的亲子通讯录
    public static final int NAV_TEACHER_LIVE = 0x06; //教师直播
    @DrawableRes
    public int imgResId;
    @StringRes
    public int navTitleResId;
    public String navPath;
    public String uMengUrl;


    public ClassroomTopNavEntity(int sign, @DrawableRes int imgResId, @StringRes int navTitleResId, String navPath,String uMengUrl) {
        this.sign = sign;
        this.imgResId = imgResId;
        this.navTitleResId = navTitleResId;
        this.navPath = navPath;
        this.uMengUrl = uMengUrl;
    }
}
