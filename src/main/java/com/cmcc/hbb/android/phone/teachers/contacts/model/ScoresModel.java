/*
 * Immutable legend entry: an int colour and its label, both fixed by the constructor, with no
 * setters.
 */
package com.cmcc.hbb.android.phone.teachers.contacts.model;

/**
 * 饼图图例的一项：颜色和文字（如 "X3项"）
 */
public class ScoresModel {
    private int color;
    private String text;

    public ScoresModel(int color, String text) {
        this.color = color;
        this.text = text;
    }

    public int getColor() {
        return color;
    }

    public String getText() {
        return text;
    }
}
