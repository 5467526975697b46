/*
 * Carries everything needed to publish one moment, handed to the repository's addMoment, which
 * saves it on the device and queues it for upload. It names the user, school and class, the
 * author's display data and role, the text, label and media kind, and either a list of pictures
 * with their originals or a video. The images list changes meaning over time, from compressed
 * local files to paths on file storage, so code reading it must know which stage the entity is at.
 */
package com.telvavex.hbb.domain.classmoment.requestentity;

import java.util.List;

/**
 * A moment to publish. images hold the compressed local pictures and originList the originals,
 * paired by index; after upload images hold the paths on file storage. resource_type 1 is a video
 * moment, whose files are in video.
 */
public class MomentRequestEntity {
    /**
     * Kept apart from creator_id; the two are set independently.
     */
    private String user_id;
    private String school_id;
    private String class_id;
    private String creator_id;
    private String creator_display_name;
    private String creator_avatar;
    /**
     * Same role field as creator_role on MomentEntity.
     */
    private int creator_role;
    /**
     * Relation of the author as a String; no values are defined in this class.
     */
    private String relation;
    private String content;
    /**
     * A String rather than a boolean; its accepted values are not defined in this class.
     */
    private String need_send_sms;
    private int label_type;
    private int resource_type;
    /**
     * Creation time as a long, the same form as created_at on MomentEntity.
     */
    private long created_at;
    private List<String> images;
    /**
     * Must stay the same length as images, since entries pair by index; a missing original would
     * shift every later pair.
     */
    private List<String> originList;
    /**
     * Holds the files when resource_type is 1.
     */
    private VideoEntity video;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getSchool_id() {
        return school_id;
    }

    public void setSchool_id(String school_id) {
        this.school_id = school_id;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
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

    public int getCreator_role() {
        return creator_role;
    }

    public void setCreator_role(int creator_role) {
        this.creator_role = creator_role;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getNeed_send_sms() {
        return need_send_sms;
    }

    public void setNeed_send_sms(String need_send_sms) {
        this.need_send_sms = need_send_sms;
    }

    public int getLabel_type() {
        return label_type;
    }

    public void setLabel_type(int label_type) {
        this.label_type = label_type;
    }

    public int getResource_type() {
        return resource_type;
    }

    public void setResource_type(int resource_type) {
        this.resource_type = resource_type;
    }

    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public List<String> getOriginList() {
        return originList;
    }

    public void setOriginList(List<String> originList) {
        this.originList = originList;
    }

    public VideoEntity getVideo() {
        return video;
    }

    public void setVideo(VideoEntity video) {
        this.video = video;
    }
}
