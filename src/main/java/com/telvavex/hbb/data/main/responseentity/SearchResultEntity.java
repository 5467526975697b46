/*
 * One moment as the search endpoint returns it. It has fewer fields than ClassGroupEntity, keeps
 * the moment id under _id, and has no comments, likes, read counts or upload state.
 */
package com.telvavex.hbb.data.main.responseentity;

import com.telvavex.hbb.domain.classmoment.requestentity.VideoEntity;
import java.util.List;

/**
 * 搜索到的一条班级圈动态
 */
public class SearchResultEntity {
    /**
     * get_id and set_id keep the field's underscore name rather than the moment_id used by
     * ClassGroupEntity.
     */
    private String _id;
    private String content;
    private long created_at;
    private String creator_display_name;
    private int creator_role;
    /**
     * Image list, null unless set; the getter hands back the list itself.
     */
    private List<String> images;
    /**
     * A String here, while ClassGroupEntity holds label_type as an int, so copying a search result
     * into a moment needs a conversion.
     */
    private String label_type;
    private int resource_type;
    private int source;
    /**
     * Same VideoEntity type as ClassGroupEntity, so it can be passed across unchanged.
     */
    private VideoEntity video;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public String getCreator_display_name() {
        return creator_display_name;
    }

    public void setCreator_display_name(String creator_display_name) {
        this.creator_display_name = creator_display_name;
    }

    public int getCreator_role() {
        return creator_role;
    }

    public void setCreator_role(int creator_role) {
        this.creator_role = creator_role;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public String getLabel_type() {
        return label_type;
    }

    public void setLabel_type(String label_type) {
        this.label_type = label_type;
    }

    public int getResource_type() {
        return resource_type;
    }

    public void setResource_type(int resource_type) {
        this.resource_type = resource_type;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public VideoEntity getVideo() {
        return video;
    }

    public void setVideo(VideoEntity video) {
        this.video = video;
    }
}
