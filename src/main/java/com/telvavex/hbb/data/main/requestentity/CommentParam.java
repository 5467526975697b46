/*
 * Body of a new comment on a class moment, posted whole by MainApi.comments.
 */
package com.telvavex.hbb.data.main.requestentity;

import com.cmcc.hbb.android.phone.common_data.requestentity.BaseParam;

/**
 * 评论班级圈动态; reply_to_* stay null for a comment that answers no one.
 */
public class CommentParam extends BaseParam {
    /**
     * Names the commented moment. There is no constructor that fills fields, so each stays null
     * until its setter runs.
     */
    private String moment_id;
    private String reply_to_user_id;
    private String reply_to_user_name;
    private String user_display_name;
    private String user_avatar;
    private String content;
    /**
     * Sent exactly as set; nothing in this class ties it to the reply_to fields.
     */
    private String parent_id;

    public String getMoment_id() {
        return moment_id;
    }

    public void setMoment_id(String moment_id) {
        this.moment_id = moment_id;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }
}
