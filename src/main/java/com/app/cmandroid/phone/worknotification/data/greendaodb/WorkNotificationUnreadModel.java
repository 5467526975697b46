package com.app.cmandroid.phone.worknotification.data.greendaodb;

/**
 * A teacher who has not read a work notice yet. Parsed from the notice's "unreaders" and stored in
 * WORK_NOTIFICATION_UNREAD_MODEL under the parent's row id.
 */
public class WorkNotificationUnreadModel {
    private long work_notification_model_db_id;
    private String class_id;
    private String class_name;
    private String teacher_id;
    private String real_name;
    private String nick_name;
    private String avatar;
    private String phone;
    private String role_name;

    public long getWork_notification_model_db_id() {
        return work_notification_model_db_id;
    }

    public void setWork_notification_model_db_id(long work_notification_model_db_id) {
        this.work_notification_model_db_id = work_notification_model_db_id;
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

    public String getTeacher_id() {
        return teacher_id;
    }

    public void setTeacher_id(String teacher_id) {
        this.teacher_id = teacher_id;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRole_name() {
        return role_name;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }
}
