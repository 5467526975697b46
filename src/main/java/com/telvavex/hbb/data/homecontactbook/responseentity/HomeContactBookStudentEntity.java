/*
 * One student's contact card for a date, exposed through getters; only ifSelect, the row's
 * selection on the screen, can be changed through this class.
 */
package com.telvavex.hbb.data.homecontactbook.responseentity;

import com.telvavex.hbb.data.homecontactbook.requestentity.CardContent;
import java.util.List;

/**
 * A student's contact card of a date: status "1" not rated, "2" saved, "3" published; is_leave "1"
 * when the student is away. ifSelect is the row's selection on the screen.
 */
public class HomeContactBookStudentEntity {
    private String student_id;
    private String student_name;
    private String student_avatar;
    private String status;
    private String is_leave;
    /**
     * Both counts are ints, so a card whose value was never set reads 0 rather than null.
     */
    private int item_comment_num;
    private int item_total;
    private String overall_comment;
    private String parent_comment;
    private String teacher_comment;
    private String updated_at;
    private List<CardContent> card_content;
    /**
     * Starts false, the Java default for a boolean field, until setIfSelect runs.
     */
    private boolean ifSelect;

    public String getStudent_id() {
        return student_id;
    }

    public String getStudent_name() {
        return student_name;
    }

    public String getStudent_avatar() {
        return student_avatar;
    }

    public String getStatus() {
        return status;
    }

    public String getIs_leave() {
        return is_leave;
    }

    public int getItem_comment_num() {
        return item_comment_num;
    }

    public int getItem_total() {
        return item_total;
    }

    public String getOverall_comment() {
        return overall_comment;
    }

    public String getParent_comment() {
        return parent_comment;
    }

    public String getTeacher_comment() {
        return teacher_comment;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    /**
     * Returns the stored list itself, so a caller's changes to it change this card; it is null
     * when never set.
     */
    public List<CardContent> getCard_content() {
        return card_content;
    }

    public boolean isIfSelect() {
        return ifSelect;
    }

    public void setIfSelect(boolean ifSelect) {
        this.ifSelect = ifSelect;
    }
}
