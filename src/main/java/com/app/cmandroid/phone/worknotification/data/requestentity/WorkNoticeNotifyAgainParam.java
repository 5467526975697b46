package com.app.cmandroid.phone.worknotification.data.requestentity;

/**
 * Body of a reminder to the teachers who have not read notice id yet.
 */
public class WorkNoticeNotifyAgainParam {
    private String id;

    public WorkNoticeNotifyAgainParam(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
