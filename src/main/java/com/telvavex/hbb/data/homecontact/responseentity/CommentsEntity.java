/*
 * One comment on a record as the server returns it. Every field has a setter, so the app can also
 * build or change a comment itself. For example, it can stamp a comment made on the device with
 * nativeTempId and set comment_id later.
 */
package com.telvavex.hbb.data.homecontact.responseentity;

/**
 * A comment on a record. A comment not sent yet has no comment_id and carries its local
 * nativeTempId.
 */
public class CommentsEntity {
    /**
     * Stays null until the server's id is set, so a null here marks a comment that exists only on
     * the device.
     */
    private String comment_id;
    /**
     * Pairs with the native_id a CommentParam is sent with. A CommentResponse hands its nativeId
     * back as a String, while this field is a long, so matching the reply to this comment needs a
     * conversion.
     */
    private long nativeTempId;
    private String content;
    private String creator_id;
    private String creator_display_name;
    private String creator_avatar;
    private long created_at;

    public String getComment_id() {
        return comment_id;
    }

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }

    public long getNativeTempId() {
        return nativeTempId;
    }

    public void setNativeTempId(long nativeTempId) {
        this.nativeTempId = nativeTempId;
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

    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }
}
