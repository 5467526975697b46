/*
 * Carries the fields for posting one comment, handed to the repository's addComment, whose reply
 * is emitted as a JSONObject. It names the moment, class and school, the text, the commenting user
 * with display name and avatar, and optionally the user being replied to. It has only fields and
 * accessors.
 */
package com.telvavex.hbb.domain.classmoment.requestentity;

/**
 * Body of a comment by the logged-in user; the reply fields are empty for a direct comment.
 */
public class CommentRequestEntity {
    private String moment_id;
    private String content;
    /**
     * The author, named user_* here but creator_* in CommentEntity.
     */
    private String user_id;
    private String user_display_name;
    private String user_avatar;
    /**
     * Set together with reply_to_user_name; leaving both empty posts a direct comment.
     */
    private String reply_to_user_id;
    private String reply_to_user_name;
    private String class_id;
    /**
     * School id is sent with the comment though CommentEntity has no such field; getMomentDetail
     * and deleteMoment take a school id as well.
     */
    private String school_id;

    public String getMoment_id() {
        return moment_id;
    }

    public void setMoment_id(String moment_id) {
        this.moment_id = moment_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getSchool_id() {
        return school_id;
    }

    public void setSchool_id(String school_id) {
        this.school_id = school_id;
    }
}
