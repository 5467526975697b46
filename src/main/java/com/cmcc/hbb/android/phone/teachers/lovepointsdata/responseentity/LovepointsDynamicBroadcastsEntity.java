package com.cmcc.hbb.android.phone.teachers.lovepointsdata.responseentity;

/**
 * One item of the points news list; its _id opens the H5 detail page.
 */
public class LovepointsDynamicBroadcastsEntity {
    private String _id;
    private String title;
    private long created_at;

    public String get_id() {
        return _id;
    }

    public String getTitle() {
        return title;
    }

    public long getCreated_at() {
        return created_at;
    }
}
