/*
 * Describes one cloud-drive (云盘) operation entry as display text, an image resource and an
 * operation type. The type is one of the OPT_ constants (rename, move, delete, new, share), which
 * lets a handler tell entries apart.
 */
package com.cmcc.hbb.android.phone.teachers.index.model;

/**
 * 云盘操作项数据模型
 */
public class YunpanOptModel {
    /**
     * optType is expected to hold one of these codes, but the class does not check that.
     */
    public static final int OPT_RENAME = 0;
    public static final int OPT_MOVE = 1;
    public static final int OPT_DELETE = 2;
    public static final int OPT_NEW = 3;
    public static final int OPT_SHARE = 4;

    /**
     * 文本提示
     */
    private String text;
    /**
     * 图片
     */
    private int imageRes;
    /**
     * 操作类型
     */
    private int optType;

    public YunpanOptModel(String text, int imageRes, int optType) {
        this.text = text;
        this.imageRes = imageRes;
        this.optType = optType;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getImageRes() {
        return imageRes;
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }

    public int getOptType() {
        return optType;
    }

    public void setOptType(int optType) {
        this.optType = optType;
    }
}
