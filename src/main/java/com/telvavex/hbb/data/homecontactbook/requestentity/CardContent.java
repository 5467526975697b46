package com.telvavex.hbb.data.homecontactbook.requestentity;

import java.io.Serializable;
import java.util.List;

/**
 * One item of a contact card: comment_type tells how it is rated (1 stars, 2 an amount, 3 text
 * grades from comment_item); score is the rating given, as an integer string.
 */
public class CardContent implements Serializable {
    private String item_id;
    private String item_name;
    private int comment_type;
    private List<String> comment_item;
    private String score;

    /**
     * Makes this item a copy of another, so that ratings can change without touching it.
     */
    public void copyCardContent(CardContent other) {
        this.item_id = other.item_id;
        this.item_name = other.item_name;
        this.comment_type = other.comment_type;
        this.comment_item = other.comment_item;
        this.score = other.score;
    }

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public String getItem_name() {
        return item_name;
    }

    public int getComment_type() {
        return comment_type;
    }

    public List<String> getComment_item() {
        return comment_item;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
