package com.cmcc.hbb.android.phone.teachers.index.model;

import android.support.annotation.DrawableRes;

/**
 * 左侧抽屉菜单的选项配置
 */
public class MenuOption {
    /**
     * Ids of the drawer entries. Each value must stay unique, and the values do not follow display
     * order: YUNPAN is 11 while LOVEPOINTS is 12.
     */
    public static final int CONTACTS = 0;
    public static final int MY_CHECK = 1;//考勤
    public static final int PRINCIPAL_NOTIFICATION = 2;//校长通知
    public static final int TEACHING_PLAN = 3;//安排表
    public static final int HE_LIVE_ENDPOINT = 4;//监控
    public static final int MY_COLLECT = 5;//我的收藏
    public static final int MY_ALBUM = 6;//我的相册
    public static final int PI = 7;//空气
    public static final int CLASS_MANAGE = 8;//班级管理
    public static final int SETTINGS = 9;//设置
    public static final int FEEDBACK = 10;//反馈
    public static final int LOVEPOINTS = 12;//爱心点
    public static final int YUNPAN = 11;// 云盘
    /**
     * MORE sits at 100, well apart from the 0 to 12 range used by the other entries.
     */
    public static final int MORE = 100;

    /**
     * 菜单选项icon
     */
    private int resId;
    /**
     * 菜单选项文本
     */
    private String text;
    /**
     * 排序
     */
    private int order;

    /**
     * 构造函数
     *
     * @param resId   菜单选项icon
     * @param text    菜单选项文本
     * @param order 排序
     */
    public MenuOption(@DrawableRes int resId, String text, int order) {
        // text holds the text itself as a String, not a resource id. order is only stored as
        // given, and nothing here sorts by it.
        this.resId = resId;
        this.text = text;
        this.order = order;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public static int getCONTACTS() {
        return CONTACTS;
    }
}
