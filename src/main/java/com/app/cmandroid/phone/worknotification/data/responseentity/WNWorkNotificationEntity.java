/*
 * Plain holder for a notice as the server and cache describe it: every field has a getter, and all
 * but summary and summary_extend also have a setter. Values can also arrive without setters, since
 * DataConvertorUtils reads and writes fields directly by name; renaming a field therefore silently
 * stops it being copied, because unmatched names are skipped. Reference fields with no value stay
 * null, so images, readers and unreaders may be null rather than empty.
 */
package com.app.cmandroid.phone.worknotification.data.responseentity;

import com.app.cmandroid.phone.worknotification.data.greendaodb.WorkNotificationReadedModel;
import com.app.cmandroid.phone.worknotification.data.greendaodb.WorkNotificationUnreadModel;
import java.util.List;

/**
 * A work notice (label other than 3) or teaching weekly report (label 3). type is the list it
 * belongs to: 1 published by the user, 2 received. The fields it shares with WorkNotificationModel
 * carry the same names, so DataConvertorUtils copies them both ways.
 */
public class WNWorkNotificationEntity {
    private String _id;
    private int type;
    private int label;
    private String user_id;
    private String school_id;
    private String content;
    private List<String> images;
    private String creator_id;
    private String creator_display_name;
    private String creator_role_name;
    private String creator_avatar;
    /**
     * copy only assigns a value that is already a Long: a model's long or Long created_at is
     * copied, while an int one is skipped and this stays 0.
     */
    private long created_at;
    private int need_send_sms;
    /**
     * Primitive, so a null coming from a boxed source field is skipped by copy and this keeps its
     * previous value, 0 on a new instance.
     */
    private int is_reader;
    private String summary;
    private String summary_extend;
    /**
     * copy checks the value only against the erased List type, so any List from the source is
     * assigned; its element types are not checked.
     */
    private List<WorkNotificationReadedModel> readers;
    private List<WorkNotificationUnreadModel> unreaders;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getLabel() {
        return label;
    }

    public void setLabel(int label) {
        this.label = label;
    }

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Returns the stored list itself, so changes made through it change this entity.
     */
    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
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

    public String getCreator_role_name() {
        return creator_role_name;
    }

    public void setCreator_role_name(String creator_role_name) {
        this.creator_role_name = creator_role_name;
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

    public int getNeed_send_sms() {
        return need_send_sms;
    }

    public void setNeed_send_sms(int need_send_sms) {
        this.need_send_sms = need_send_sms;
    }

    public int getIs_reader() {
        return is_reader;
    }

    public void setIs_reader(int is_reader) {
        this.is_reader = is_reader;
    }

    /**
     * With no setters for the two summary fields, code can fill them only through field-level
     * copying such as DataConvertorUtils.copy.
     */
    public String getSummary() {
        return summary;
    }

    public String getSummary_extend() {
        return summary_extend;
    }

    public List<WorkNotificationReadedModel> getReaders() {
        return readers;
    }

    public void setReaders(List<WorkNotificationReadedModel> readers) {
        this.readers = readers;
    }

    public List<WorkNotificationUnreadModel> getUnreaders() {
        return unreaders;
    }

    public void setUnreaders(List<WorkNotificationUnreadModel> unreaders) {
        this.unreaders = unreaders;
    }
}
