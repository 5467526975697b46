package com.app.cmandroid.phone.worknotification.model;

import java.io.Serializable;

/**
 * desc  : 发布范围里可选择的老师
 * Passed between the publish screens and the range screen inside an ArrayList extra, so it is
 * Serializable. selected is the only state the range screen changes.
 */
public class WNSelectableTeacherEntity implements Serializable {
    public String user_id;
    public String user_display_name;
    public String user_avatar;
    public String role_name;
    /**
     * 是否被选中
     */
    public boolean selected;

    public String getUser_id() {
        return user_id;
    }
}
