/*
 * Holds six independent string values of a personal-information change, with getters and setters
 * and no validation. Any value left unset stays null, and the class itself draws no line between
 * null and empty. Birthday and gender are free text, so their format rests with whoever fills
 * them. A new photo goes through SettingRepo.updatePhoto with a local path, not through this
 * avatar value.
 */
package com.telvavex.hbb.domain.setting.requestentity;

/**
 * 修改个人信息: an empty field is left as it is.
 */
public class UpdatePersonInfoParam {
    private String avatar;
    private String user_name;
    private String birthday;
    /**
     * Free text; no fixed set of values is enforced here.
     */
    private String gender;
    private String user_id;
    private String school_id;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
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
}
