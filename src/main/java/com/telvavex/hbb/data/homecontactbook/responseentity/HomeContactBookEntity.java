package com.telvavex.hbb.data.homecontactbook.responseentity;

/**
 * The contact cards of one date: status 1 or 2 partly done, 3 all published.
 */
public class HomeContactBookEntity {
    private String current_date;
    private int published_num;
    private int unpublished_num;
    private int status;

    public String getCurrent_date() {
        return current_date;
    }

    public int getPublished_num() {
        return published_num;
    }

    public int getUnpublished_num() {
        return unpublished_num;
    }

    public int getStatus() {
        return status;
    }
}
