/*
 * Read-only holder of title, subtitle, link and type, exposed through getters only; nothing here
 * assigns the fields.
 */
package com.hx.hbb.phone.hbbcommonlibrary.model;

/**
 * 网页通过 JS 传来的分享内容（JSON）
 */
public class H5ShareModel {

    private String title;
    private String subTitle;
    private String url;
    private String type;

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getUrl() {
        return url;
    }

    public String getType() {
        return type;
    }
}
