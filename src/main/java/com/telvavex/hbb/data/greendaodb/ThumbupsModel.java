/*
 * Plain holder for one row of the THUMBUPS_MODEL table. ThumbupsModelDao fills it from a cursor
 * and binds its fields into insert and update statements. The boxed database id stays null until
 * the row is inserted, when the DAO writes the new row id back. created_at is a primitive long, so
 * it defaults to 0 rather than null and is always stored.
 */
package com.telvavex.hbb.data.greendaodb;

/**
 * A thumb-up on a class moment, kept with the moment it belongs to (moment_id).
 */
public class ThumbupsModel {

    private Long thumbups_model_db_id;
    private String moment_id;
    private String user_id;
    private String user_display_name;
    private String user_avatar;
    private long created_at;

    public Long getThumbups_model_db_id() {
        return thumbups_model_db_id;
    }

    public void setThumbups_model_db_id(Long thumbups_model_db_id) {
        this.thumbups_model_db_id = thumbups_model_db_id;
    }

    public String getMoment_id() {
        return moment_id;
    }

    public void setMoment_id(String moment_id) {
        this.moment_id = moment_id;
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

    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }
}
