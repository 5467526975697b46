package com.hx.hbb.phone.hbbcommonlibrary.model;

/**
 * 首页弹出的活动：图片、图片类型、点开后要切到的页签（-1 为不切换）和活动页地址
 */
public class ExerciseEntity {

    public String img;
    public int img_type;
    public int position;
    public String url;
}
