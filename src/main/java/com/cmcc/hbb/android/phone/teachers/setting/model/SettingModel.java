/*
 * Holds one settings row. Three constructors set title and sign, with value and subTitle optional;
 * any field left out stays null. Only value can change after construction, through setValue.
 */
package com.cmcc.hbb.android.phone.teachers.setting.model;

/**
 * 设置页的一行：标题、副标题、右侧的值；sign 标明是哪一行（点击时交给监听）
 */
public class SettingModel {
    private String title;
    private String subTitle;
    private String value;
    private int sign;

    /**
     * subTitle and value stay null here, so callers must accept null from their getters.
     */
    public SettingModel(String title, int sign) {
        this.title = title;
        this.sign = sign;
    }

    public SettingModel(String title, String value, int sign) {
        this.title = title;
        this.value = value;
        this.sign = sign;
    }

    public SettingModel(String title, String subTitle, String value, int sign) {
        this.title = title;
        this.subTitle = subTitle;
        this.value = value;
        this.sign = sign;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getSign() {
        return sign;
    }
}
