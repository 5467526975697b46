/*
 * Holds one entry of a message list: drawable and string resource ids, a description, a count with
 * an upper bound, a time, and class and routing fields. Both constructors run
 * initDefaultCountValues, so every new entry starts from the same count state whichever
 * constructor is used.
 */
package com.cmcc.hbb.android.phone.teachers.main.model;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

public class CenterMsgEntity {
    @DrawableRes
    public int imgResId;
    @StringRes
    public int titleResId;
    @StringRes
    public int defaultResId;//默认状态下的母版子
    public String desc;
    public int countValue;
    public int maxcountValue;
    public long time;
    public int sign;//标记 做点击事件的跳转等
    public  int service_type;
    public  int operateType;
    public String class_id;//班级id
    public String class_name;//班级名称
    public CenterMsgEntity() {
        initDefaultCountValues();
    }


    public CenterMsgEntity(int sign, int service_type, int operateType, @DrawableRes int imgResId, @StringRes int titleResId, @StringRes int defaultResId) {
        this.sign = sign;
        this.imgResId = imgResId;
        this.titleResId = titleResId;
        this.defaultResId = defaultResId;
        this.service_type = service_type;
        this.operateType = operateType;
        initDefaultCountValues();
    }

    /**
     * Sets count to 0, the bound to 100 and time to 0; the second constructor calls it last, after
     * its own fields are assigned.
     */
    private void initDefaultCountValues() {
        countValue = 0;
        maxcountValue = 100;
        time = 0;
    }
}
