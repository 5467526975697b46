/*
 * Holds one class moment as shown in the feed, whether it came from the server or is still waiting
 * on the device to be sent. Identity is split between a local row id for unsent moments and a
 * server moment_id, while pos gives the server's order for paging. Besides content and author data
 * it carries the picture lists, an optional video, read counts, the user's own relation to the
 * moment and the nested comments, thumb-ups and linked family activity. All members are plain
 * fields with accessors.
 */
package com.telvavex.hbb.domain.classmoment.models;

import com.telvavex.hbb.domain.classmoment.requestentity.VideoEntity;
import java.util.List;

/**
 * A class moment. _id is the row id of a moment that is still on the device (its moment_id is
 * empty until the server has it); nativeImages are its local pictures. images are the small
 * pictures, images_source the originals on file storage. pos is the server's position in the class
 * feed.
 */
public class MomentEntity {
    /**
     * Local row id, the value that resendMoment and deleteUnsentMoment take as localId.
     */
    private long _id;
    private String moment_id;
    private String class_id;
    private String content;
    private String creator_id;
    private String creator_display_name;
    private String creator_avatar;
    private int creator_role;
    /**
     * Label of the moment; the feed requests carry a label_type parameter of the same name.
     */
    private int label_type;
    /**
     * Kind of media; in MomentRequestEntity, 1 marks a video moment whose files are in video.
     */
    private int resource_type;
    private int status;
    private long created_at;
    /**
     * Approval time as a long, kept apart from created_at.
     */
    private long approval_at;
    /**
     * Paging key; GetHistoryClassMomentUseCase takes it as beginPos to load the moments before
     * this one.
     */
    private long pos;
    private List<String> images;
    private List<String> images_source;
    /**
     * Paths on the device, for a moment that has not been uploaded yet.
     */
    private List<String> nativeImages;
    private VideoEntity video;
    private int readers_count;
    private int unreaders_count;
    /**
     * Read flag held as a String, not a boolean; its values are not defined in this class.
     */
    private String already_read;
    /**
     * Boxed Boolean, so it may be null; unboxing a null into a boolean throws a
     * NullPointerException.
     */
    private Boolean is_owner;
    /**
     * Whether the current user has thumbed up this moment.
     */
    private boolean already_thumbup;
    private List<CommentEntity> comments;
    private List<ThumbupEntity> thumbups;
    private RelationHomeActivity relationHomeActivity;

    /**
     * The family activity a moment belongs to; type "1" opens it.
     */
    public static class RelationHomeActivity {
        /**
         * Both fields have getters only; this class gives no way to set them.
         */
        private String id;
        private String type;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }
    }

    public long get_id() {
        return _id;
    }

    public void set_id(long _id) {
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

    public int getCreator_role() {
        return creator_role;
    }

    public void setCreator_role(int creator_role) {
        this.creator_role = creator_role;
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

    public long getApproval_at() {
        return approval_at;
    }

    public void setApproval_at(long approval_at) {
        this.approval_at = approval_at;
    }

    public long getPos() {
        return pos;
    }

    public void setPos(long pos) {
        this.pos = pos;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public List<String> getImages_source() {
        return images_source;
    }

    public void setImages_source(List<String> images_source) {
        this.images_source = images_source;
    }

    public List<String> getNativeImages() {
        return nativeImages;
    }

    public void setNativeImages(List<String> nativeImages) {
        this.nativeImages = nativeImages;
    }

    public VideoEntity getVideo() {
        return video;
    }

    public void setVideo(VideoEntity video) {
        this.video = video;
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

    public String getAlready_read() {
        return already_read;
    }

    public void setAlready_read(String already_read) {
        this.already_read = already_read;
    }

    public Boolean getIs_owner() {
        return is_owner;
    }

    public void setIs_owner(Boolean is_owner) {
        this.is_owner = is_owner;
    }

    public boolean isAlready_thumbup() {
        return already_thumbup;
    }

    public void setAlready_thumbup(boolean already_thumbup) {
        this.already_thumbup = already_thumbup;
    }

    public List<CommentEntity> getComments() {
        return comments;
    }

    public void setComments(List<CommentEntity> comments) {
        this.comments = comments;
    }

    public List<ThumbupEntity> getThumbups() {
        return thumbups;
    }

    public void setThumbups(List<ThumbupEntity> thumbups) {
        this.thumbups = thumbups;
    }

    public RelationHomeActivity getRelationHomeActivity() {
        return relationHomeActivity;
    }

    public void setRelationHomeActivity(RelationHomeActivity relationHomeActivity) {
        this.relationHomeActivity = relationHomeActivity;
    }
}
