package com.telvavex.hbb.data.homecontact.requestentity;

/**
 * Body of a new record tag, or of a change of one (tag_id set).
 */
public class TagParam {
    private String tag_id;
    private String tag_name;
    private String tag_num;
    private String tag_type;
    private String tag_category;

    public TagParam(String tag_name, String tag_num, String tag_type, String tag_category) {
        this.tag_name = tag_name;
        this.tag_num = tag_num;
        this.tag_type = tag_type;
        this.tag_category = tag_category;
    }

    public TagParam(String tag_id, String tag_name, String tag_num) {
        this.tag_id = tag_id;
        this.tag_name = tag_name;
        this.tag_num = tag_num;
    }
}
