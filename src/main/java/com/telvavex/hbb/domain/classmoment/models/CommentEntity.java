/*
 * Holds one comment on a class moment as the server sends it. It ties to its moment and class
 * through moment_id and class_id, carries the author's id, display name and avatar, and names the
 * user being answered in the reply fields. It has only fields and accessors; nothing is computed
 * or checked.
 */
package com.telvavex.hbb.domain.classmoment.models;

/**
 * A comment on a class moment. _id is the server's comment id; reply_to_user_id is empty for a
 * direct comment.
 */
public class CommentEntity {
    private String _id;
    private String moment_id;
    private String class_id;
    private String content;
    private String creator_id;
    private String creator_display_name;
    private String creator_avatar;
    /**
     * Set together with reply_to_user_name when the comment answers another user; the pair is read
     * together to show who was answered.
     */
    private String reply_to_user_id;
    private String reply_to_user_name;
    /**
     * Comment state as a raw int; no values are defined in this class.
     */
    private int status;
    /**
     * Creation time as a long, unlike ThumbupEntity, which keeps its time as a Date; code that
     * merges the two must convert one of them.
     */
    private long created_at;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getMoment_id() {
        return moment_id;
    }

    public void setMoment_id(String moment_id) {
        this.moment_id = moment_id;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreator_id() {
        return creator_id;
    }

    public void setCreator_id(String creator_id) {
        this.creator_id = creator_id;
    }

    public String getCreator_display_name() {
        return creator_display_name;
    }

    public void setCreator_display_name(String creator_display_name) {
        this.creator_display_name = creator_display_name;
    }

    public String getCreator_avatar() {
        return creator_avatar;
    }

    public void setCreator_avatar(String creator_avatar) {
        this.creator_avatar = creator_avatar;
    }

    public String getReply_to_user_id() {
        return reply_to_user_id;
    }

    public void setReply_to_user_id(String reply_to_user_id) {
        this.reply_to_user_id = reply_to_user_id;
    }

    public String getReply_to_user_name() {
        return reply_to_user_name;
    }

    public void setReply_to_user_name(String reply_to_user_name) {
        this.reply_to_user_name = reply_to_user_name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }
}
