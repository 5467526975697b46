package com.telvavex.hbb.domain.homecontact.responseentity;

import java.io.Serializable;

/**
 * A record tag a teacher can give.
 */
public class ChildTagsEntity implements Serializable {
    private String tag_id;
    private String tag_name;

    public String getTag_id() {
        return tag_id;
    }

    public String getTag_name() {
        return tag_name;
    }
}
