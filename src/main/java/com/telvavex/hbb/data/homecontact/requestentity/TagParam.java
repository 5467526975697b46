package com.telvavex.hbb.data.homecontact.requestentity;

/**
 * Body of a new record tag under a parent tag, or of a new name for one (tag_id set).
 */
public class TagParam {
    private String parent_tag_id;
    private String tag_id;
    private String tag_name;
    private String behaviour_type;
    private String score;

    public TagParam(String parent_tag_id, String behaviour_type, String tag_name, String score) {
        this.parent_tag_id = parent_tag_id;
        this.behaviour_type = behaviour_type;
        this.tag_name = tag_name;
        this.score = score;
    }

    public TagParam(String parent_tag_id, String tag_id, String tag_name) {
        this.parent_tag_id = parent_tag_id;
        this.tag_id = tag_id;
        this.tag_name = tag_name;
    }
}
