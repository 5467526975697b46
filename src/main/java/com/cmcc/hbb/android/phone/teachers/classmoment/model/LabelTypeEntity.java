/*
 * Plain data holder for a label: a numeric id, its text and a foreground color string.
 */
package com.cmcc.hbb.android.phone.teachers.classmoment.model;

public class LabelTypeEntity {
    public int id;
    public String text;
    public String fgColor;
    public LabelTypeEntity(int id, String s, String fgc) {
        this.id = id;
        this.text = s;
        this.fgColor = fgc;
    }

    public LabelTypeEntity() {

    }
}
