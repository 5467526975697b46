/*
 * Holds one row of a personal-settings list: a title, an image resource string, a display value,
 * three display flags and an order number. All of them are set through the constructor and can be
 * changed through setters. The int constants name kinds of row. ChangePersonInfoPresenter passes
 * NAME, BIRTHDAY or SEX as the type it reports back after an update.
 */
package com.cmcc.hbb.android.phone.teachers.setting.model;

/**
 * Desc : 设置页面的list中对象
 */
public class MeSettingModel {

    /**
     * Row-kind codes 0 to 4; no field of this class stores them.
     */
    public static final int IMAGE = 0;
    public static final int NAME = 1;
    public static final int BIRTHDAY = 2;
    public static final int SEX = 3;
    public static final int Other = 4;

    private String title;
    private String imageRes;
    private String value;
    private boolean isShowRight;
    private boolean isShowImage;
    private boolean isShowDivider;
    private int order;

    /**
     * The parameter order differs from the field order: isShowImage comes second and res third,
     * and res and value are both Strings, so swapping them still compiles.
     */
    public MeSettingModel(String title, boolean isShowImage, String res, String value, boolean isShowRight, boolean isShowDivider, int order) {
        this.title = title;
        this.imageRes = res;
        this.isShowImage = isShowImage;
        this.value = value;
        this.isShowRight = isShowRight;
        this.isShowDivider = isShowDivider;
        this.order = order;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getImageRes() {
        return imageRes;
    }

    public void setImageRes(String imageRes) {
        this.imageRes = imageRes;
    }

    public boolean isShowRight() {
        return isShowRight;
    }

    public void setShowRight(boolean showRight) {
        isShowRight = showRight;
    }

    public boolean isShowImage() {
        return isShowImage;
    }

    public void setShowImage(boolean showImage) {
        isShowImage = showImage;
    }

    public boolean isShowDivider() {
        return isShowDivider;
    }

    public void setShowDivider(boolean showDivider) {
        isShowDivider = showDivider;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    @Override
    public String toString() {
        // Lists every field for logging, with the string fields in quotes.
        return "MeSettingModel{" +
                "title='" + title + '\'' +
                ", value='" + value + '\'' +
                ", imageRes='" + imageRes + '\'' +
                ", isShowRight=" + isShowRight +
                ", isShowImage=" + isShowImage +
                ", isShowDivider=" + isShowDivider +
                ", order=" + order +
                '}';
    }

}
