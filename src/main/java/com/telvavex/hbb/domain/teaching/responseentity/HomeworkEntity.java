/*
 * A read-only family answer with getters only. Its time is text, so a caller must parse it, for
 * example Long.parseLong on "1500000000000", before using it as a time.
 */
package com.telvavex.hbb.domain.teaching.responseentity;

import java.util.List;

/**
 * A family's answer to an activity; created_at is a millisecond time as text.
 */
public class HomeworkEntity {
    private String user_display_name;
    private String user_avatar;
    private String created_at;
    /**
     * Two separate lists of strings; nothing here ties their sizes or order to each other.
     */
    private List<String> images;
    private List<String> images_source;

    public String getUser_display_name() {
        return user_display_name;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public String getCreated_at() {
        return created_at;
    }

    public List<String> getImages() {
        return images;
    }

    public List<String> getImages_source() {
        return images_source;
    }
}
