/*
 * Holds one work item as parsed from a MyWorkResponse page; only the creator's display name and
 * avatar have setters, so they alone can change afterward.
 */
package com.telvavex.hbb.data.mywork.responseentity;

import java.util.List;

/**
 * One work item published to the user's class.
 */
public class MyWorkEntity {
    private String _id;
    private String creator_id;
    private String creator_display_name;
    private String creator_avatar;
    private String content;
    /**
     * MyWorkParam takes this value of the last item shown, as text, for min_pos; passing it loads
     * the next older page.
     */
    private long created_at;
    private List<String> images;
    private List<AttachmentEntity> attachments;

    public String get_id() {
        return _id;
    }

    public String getCreator_id() {
        return creator_id;
    }

    public String getCreator_display_name() {
        return creator_display_name;
    }

    /**
     * Lets the shown name be replaced after parsing, without a new request.
     */
    public void setCreator_display_name(String creator_display_name) {
        this.creator_display_name = creator_display_name;
    }

    public String getCreator_avatar() {
        return creator_avatar;
    }

    public void setCreator_avatar(String creator_avatar) {
        this.creator_avatar = creator_avatar;
    }

    public String getContent() {
        return content;
    }

    public long getCreated_at() {
        return created_at;
    }

    public List<String> getImages() {
        return images;
    }

    public List<AttachmentEntity> getAttachments() {
        return attachments;
    }
}
