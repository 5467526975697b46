/*
 * Plain holder of four strings; ExercisePopWin parses position into a tab index and treats
 * non-numeric text as -1.
 */
package com.hx.hbb.phone.hbbcommonlibrary.model;

/**
 * 首页弹出的活动：图片、图片类型、点开后要切到的页签序号（空或 -1 为不切换）和活动页地址，均为接口返回的原文
 */
public class ExerciseEntity {

    public String img;
    public String img_type;
    public String position;
    public String url;
}
