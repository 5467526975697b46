/*
 * Serializable model of one class-circle moment, used both for moments read from the server and
 * for moments still being posted from the device. Server data (ids, text, images or video,
 * creator, read counts, comments and likes) sits beside device-only upload state in native_id,
 * native_images, failed_count and totalProgress. Apart from the public user_id, every field is
 * reached through plain getters and setters that do no checking, so list fields may be null and
 * number fields start at 0.
 */
package com.telvavex.hbb.data.main.responseentity;

import com.telvavex.hbb.data.greendaodb.CommentsModel;
import com.telvavex.hbb.data.greendaodb.ThumbupsModel;
import com.telvavex.hbb.domain.classmoment.requestentity.VideoEntity;
import java.io.Serializable;
import java.util.List;

/**
 * 班级圈动态. A moment not yet on the server has no moment_id; it carries its native_id in the local database, its local files in native_images (or video), its failed_count (-1 while it is being sent) and the bytes sent so far in totalProgress.
 */
public class ClassGroupEntity implements Serializable {
    /**
     * 发布者 id; read directly by the upload progress code.
     */
    public String user_id;
    private String moment_id;
    private String school_id;
    private String class_id;
    private String content;
    /**
     * Getters return the held list itself and setters store the caller's list, so changes made
     * through either reference show up in this moment.
     */
    private List<String> images;
    private List<String> native_images;
    /**
     * A long that stays 0 unless set, so 0 is what a moment never given a local row id reports.
     */
    private long native_id;
    /**
     * Null until setVideo is called.
     */
    private VideoEntity video;
    private int resource_type;
    private int label_type;
    private String creator_id;
    private String creator_display_name;
    private String creator_avatar;
    private int creator_role;
    private String relation;
    private int source;
    private int status;
    /**
     * Starts at 0 for a new instance, so a freshly built moment does not read as being sent (-1).
     */
    private int failed_count;
    /**
     * Kept as a long so byte counts past Integer.MAX_VALUE (about 2 GB) do not overflow.
     */
    private long totalProgress;
    /**
     * Held as a long, like the created_at of the other entities in this package.
     */
    private long created_at;
    private int readers_count;
    private int unreaders_count;
    /**
     * already_read and already_thumbup are plain ints, not booleans; nothing here limits them to 0
     * or 1.
     */
    private int already_read;
    private int already_thumbup;
    /**
     * Because the class implements Serializable, Java serialization of a moment only succeeds if
     * the list objects and the CommentsModel, ThumbupsModel and VideoEntity instances they hold
     * are serializable too; otherwise writeObject throws NotSerializableException.
     */
    private List<CommentsModel> comments;
    /**
     * Likes use the same greendaodb model type as the local database layer, so no mapping is done
     * here.
     */
    private List<ThumbupsModel> thumbups;

    public String getMoment_id() {
        return moment_id;
    }

    public void setMoment_id(String moment_id) {
        this.moment_id = moment_id;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public List<String> getNative_images() {
        return native_images;
    }

    public void setNative_images(List<String> native_images) {
        this.native_images = native_images;
    }

    public long getNative_id() {
        return native_id;
    }

    public void setNative_id(long native_id) {
        this.native_id = native_id;
    }

    public VideoEntity getVideo() {
        return video;
    }

    public void setVideo(VideoEntity video) {
        this.video = video;
    }

    public int getResource_type() {
        return resource_type;
    }

    public void setResource_type(int resource_type) {
        this.resource_type = resource_type;
    }

    public int getLabel_type() {
        return label_type;
    }

    public void setLabel_type(int label_type) {
        this.label_type = label_type;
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

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getFailed_count() {
        return failed_count;
    }

    public void setFailed_count(int failed_count) {
        // No range check; any int, including -1, is stored.
        this.failed_count = failed_count;
    }

    public long getTotalProgress() {
        return totalProgress;
    }

    public void setTotalProgress(long totalProgress) {
        this.totalProgress = totalProgress;
    }

    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public int getReaders_count() {
        return readers_count;
    }

    public void setReaders_count(int readers_count) {
        this.readers_count = readers_count;
    }

    public int getUnreaders_count() {
        return unreaders_count;
    }

    public void setUnreaders_count(int unreaders_count) {
        this.unreaders_count = unreaders_count;
    }

    public int getAlready_read() {
        return already_read;
    }

    public void setAlready_read(int already_read) {
        this.already_read = already_read;
    }

    public int getAlready_thumbup() {
        return already_thumbup;
    }

    public void setAlready_thumbup(int already_thumbup) {
        this.already_thumbup = already_thumbup;
    }

    public List<CommentsModel> getComments() {
        return comments;
    }

    public void setComments(List<CommentsModel> comments) {
        this.comments = comments;
    }

    public List<ThumbupsModel> getThumbups() {
        return thumbups;
    }

    public void setThumbups(List<ThumbupsModel> thumbups) {
        this.thumbups = thumbups;
    }
}
