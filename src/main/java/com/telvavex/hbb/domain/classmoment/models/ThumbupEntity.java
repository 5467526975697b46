/*
 * Holds one thumb-up on a class moment: its server id, the user who gave it with display name and
 * avatar, and when it was given. It has only fields and accessors.
 */
package com.telvavex.hbb.domain.classmoment.models;

import java.util.Date;

/**
 * A thumb-up on a class moment.
 */
public class ThumbupEntity {
    private String thumbup_id;
    private String user_id;
    private String user_display_name;
    private String user_avatar;
    /**
     * A Date, whereas comments and moments keep their times as long values; code that compares or
     * sorts across them must convert first.
     */
    private Date created_at;

    public String getThumbup_id() {
        return thumbup_id;
    }

    public void setThumbup_id(String thumbup_id) {
        this.thumbup_id = thumbup_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_display_name() {
        return user_display_name;
    }

    public void setUser_display_name(String user_display_name) {
        this.user_display_name = user_display_name;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public Date getCreated_at() {
        return created_at;
    }

    public void setCreated_at(Date created_at) {
        this.created_at = created_at;
    }
}
