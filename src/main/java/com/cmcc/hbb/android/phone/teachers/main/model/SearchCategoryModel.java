/*
 * Pairs a label_type string with display text; the empty constructor leaves both null.
 */
package com.cmcc.hbb.android.phone.teachers.main.model;

public class SearchCategoryModel {
    public String label_type;
    public String text;

    public SearchCategoryModel() {
    }

    public SearchCategoryModel(String label_type, String text) {
        this.label_type = label_type;
        this.text = text;
    }
}
