/*
 * Plain holder for one class entry in a menu: id and name from the constructor, plus active and
 * unread-message flags.
 */
package com.cmcc.hbb.android.phone.teachers.index.model;

public class MenuClassInfo {
    public String class_id;
    public String class_name;
    private String class_type;
    public boolean actived;
    public boolean hasUnReadMsg;

    public MenuClassInfo(String class_id, String class_name) {
        this.class_id = class_id;
        this.class_name = class_name;
    }
}
