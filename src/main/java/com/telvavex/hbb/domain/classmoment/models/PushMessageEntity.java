/*
 * Carries one push message with the field names of the service payload. Each message is typed by
 * service_type and operate_type and points at its subject through item_id. The operator fields
 * describe who acted, the summary fields give a preview of the moment, and class_id, class_name
 * and label place it. is_readed records whether it has been seen.
 */
package com.telvavex.hbb.domain.classmoment.models;

/**
 * A push message as the push service delivers it; the fields carry the names of the stored
 * PushMsgModel, so the two convert by name. For the class moments (service_type 1) operate_type 1
 * is a new moment in the class, 2 a comment and 3 a thumb-up on the user's moment, 4 a checked
 * moment, 5 a deleted one; item_id is the moment's id.
 */
public class PushMessageEntity {
    private int service_type;
    private int operate_type;
    /**
     * Moment id for class moment messages; dismissMessage and deletePushMessage in PushMessageRepo
     * also accept an item id to act on one moment's messages.
     */
    private String item_id;
    private String operator_id;
    private String operator_name;
    private String operator_avatar;
    /**
     * Text written by the operator, if the action has any.
     */
    private String operator_content;
    /**
     * Time of the action as a long; the lists in PushMessageCollection are kept newest first.
     */
    private long operated_at;
    private String summary_content;
    private String summary_cover;
    /**
     * Date of the summarized moment kept as a String, unlike operated_at.
     */
    private String summary_date;
    private String class_id;
    private String class_name;
    /**
     * Label as an int; no values are defined in this class.
     */
    private int label;
    /**
     * Extra data as a String; its format is not defined here.
     */
    private String extend;
    /**
     * Read state as an int rather than a boolean; no values are defined in this class.
     */
    private int is_readed;

    public int getService_type() {
        return service_type;
    }

    public void setService_type(int service_type) {
        this.service_type = service_type;
    }

    public int getOperate_type() {
        return operate_type;
    }

    public void setOperate_type(int operate_type) {
        this.operate_type = operate_type;
    }

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public String getOperator_id() {
        return operator_id;
    }

    public void setOperator_id(String operator_id) {
        this.operator_id = operator_id;
    }

    public String getOperator_name() {
        return operator_name;
    }

    public void setOperator_name(String operator_name) {
        this.operator_name = operator_name;
    }

    public String getOperator_avatar() {
        return operator_avatar;
    }

    public void setOperator_avatar(String operator_avatar) {
        this.operator_avatar = operator_avatar;
    }

    public String getOperator_content() {
        return operator_content;
    }

    public void setOperator_content(String operator_content) {
        this.operator_content = operator_content;
    }

    public long getOperated_at() {
        return operated_at;
    }

    public void setOperated_at(long operated_at) {
        this.operated_at = operated_at;
    }

    public String getSummary_content() {
        return summary_content;
    }

    public void setSummary_content(String summary_content) {
        this.summary_content = summary_content;
    }

    public String getSummary_cover() {
        return summary_cover;
    }

    public void setSummary_cover(String summary_cover) {
        this.summary_cover = summary_cover;
    }

    public String getSummary_date() {
        return summary_date;
    }

    public void setSummary_date(String summary_date) {
        this.summary_date = summary_date;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public int getLabel() {
        return label;
    }

    public void setLabel(int label) {
        this.label = label;
    }

    public String getExtend() {
        return extend;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }

    public int getIs_readed() {
        return is_readed;
    }

    public void setIs_readed(int is_readed) {
        this.is_readed = is_readed;
    }
}
