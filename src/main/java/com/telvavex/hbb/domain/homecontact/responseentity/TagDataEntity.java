package com.telvavex.hbb.domain.homecontact.responseentity;

import java.io.Serializable;
import java.util.List;

/**
 * A group of record tags: type is its behaviour type ("5" the bad ones), child_tags its tags.
 */
public class TagDataEntity implements Serializable {
    private String type;
    private String parent_tag_id;
    private String parent_tag_name;
    private List<ChildTagsEntity> child_tags;

    public String getType() {
        return type;
    }

    public String getParent_tag_id() {
        return parent_tag_id;
    }

    public String getParent_tag_name() {
        return parent_tag_name;
    }

    public List<ChildTagsEntity> getChild_tags() {
        return child_tags;
    }
}
