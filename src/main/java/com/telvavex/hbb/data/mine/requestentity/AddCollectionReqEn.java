/*
 * Request body for adding a courseware. CoursewareRepoImpl.addCourseware sends it as it is, and on
 * success reuses its title and address together with the returned data for the local courseware
 * row.
 */
package com.telvavex.hbb.data.mine.requestentity;

/**
 * 收藏一个页面: type "4" is a web page, address its URL.
 */
public class AddCollectionReqEn {
    private String type;
    private String from_user_name;
    private String title;
    /**
     * Stored locally as the courseware's address next to its title.
     */
    private String address;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFrom_user_name() {
        return from_user_name;
    }

    public void setFrom_user_name(String from_user_name) {
        this.from_user_name = from_user_name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
