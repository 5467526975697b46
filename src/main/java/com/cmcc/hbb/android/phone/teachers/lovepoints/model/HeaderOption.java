package com.cmcc.hbb.android.phone.teachers.lovepoints.model;

/**
 * One legend entry under the pie chart: the colour of its slice, the colour and text of its label,
 * and the signed score of its template class.
 */
public class HeaderOption {
    private String score;
    private int circleColor;
    private int textColor;
    private String text;

    public void setScore(String score) {
        this.score = score;
    }

    public int getCircleColor() {
        return circleColor;
    }

    public void setCircleColor(int circleColor) {
        this.circleColor = circleColor;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
