/*
 * Describes one work entrance tile: sign code, unread count, icon and title resources, a path
 * string and the Uri parsed from it, and a uMengUrl. The constructor parses the Uri once from the
 * path it is given.
 */
package com.cmcc.hbb.android.phone.teachers.main.model;

import android.net.Uri;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

public class ParkWorkEntranceEntity {
    public int sign;
    public int unReadMsgCount;
    public Uri entranceUri;
    public static final int TYPE_PARKWORK_MY_AUDIT = 0x1;
    public static final int TYPE_PARKWORK_TEACHING_PLAN = 0x02;
    public static final int TYPE_PARKWORK_WORK_NOTICE = 0x03;
    public static final int TYPE_PARKWORK_MAILLIST = 0x04;
    public static final int TYPE_PARKWORK_PARKCLOUD = 0x05;
    public static final int TYPE_PARKWORK_CLASSALBUM = 0x06;
    public static final int TYPE_PARKWORK_CLASSMANAGEMENT = 0x07;
    public static final int TYPE_PARKWORK_GROWTH_ARCHIVES = 0x08;

    /**
     * These codes are hex: 0x14 and 0x15 are 20 and 21, and 0x10 to 0x12 below are 16 to 18, so
     * the set is not one contiguous run from 1.
     */
    public static final int TYPE_PARKWORK_LIVE_CLASSROOM = 0x14;
    public static final int TYPE_PARKWORK_BEHAVIOR_RECORD = 0x15;


    public static final int TYPE_DAY_OF_REGULAR = 0x10;//日常事务
    public static final int TYPE_BABY_ALLERGY_RECORDS = 0x11;//儿童过敏

    public static final int TYPE_PARKWORK_TEACHER_ATTENDANCE = 0x12;//教师考勤

    public String uMengUrl;
    @DrawableRes
    public int imgResId;
    @StringRes
    public int navTitleResId;
    public String entrancePath;



    public ParkWorkEntranceEntity(int sign, @DrawableRes int imgResId, @StringRes int navTitleResId, String entrancePath,String uMengUrl) {
        this.sign = sign;
        this.imgResId = imgResId;
        this.navTitleResId = navTitleResId;
        this.entrancePath = entrancePath;
        // Parsed once here; later writes to the public entrancePath field do not update
        // entranceUri.
        entranceUri = Uri.parse(entrancePath);
        this.uMengUrl = uMengUrl;
    }
}
