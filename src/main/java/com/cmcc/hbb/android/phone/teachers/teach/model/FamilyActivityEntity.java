/*
 * Holds one family activity: date, exercise text, type flags, course, link and completion count.
 */
package com.cmcc.hbb.android.phone.teachers.teach.model;

public class FamilyActivityEntity {

    public String date;
    public String exercise;
    public int type;
    public int isShowCource;
    public String course;
    public String url;//H5链接
    public String completeCount;
}
