package com.telvavex.hbb.data.exercise.responseentity;

/**
 * The exercise entry the main screen offers: its picture and the page it opens.
 */
public class ExerciseEntity {
    private String img;
    private String img_type;
    private String position;
    private String url;

    public String getImg() {
        return img;
    }

    public String getImg_type() {
        return img_type;
    }

    public String getPosition() {
        return position;
    }

    public String getUrl() {
        return url;
    }
}
