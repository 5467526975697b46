/*
 * One top banner entry: its _id, the image to show from img_url and the target in link_url, each a
 * plain String that may be null.
 */
package com.telvavex.hbb.data.main.responseentity;

/**
 * 首页顶部广告
 */
public class TopAdEntity {
    private String _id;
    private String img_url;
    private String link_url;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getLink_url() {
        return link_url;
    }

    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }
}
