/*
 * Holds the query fields of one month's picture request, which AlbumRepoImpl passes to AlbumApi.
 * The class id is copied from GlobalConstants when the object is created and has no setter, so a
 * class change needs a new object.
 */
package com.telvavex.hbb.data.album.requestentity;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;

/**
 * Query of one month's pictures; min_pos is the datetime of the last picture shown.
 */
public class AlbumPhotosListParam {
    private String class_id = GlobalConstants.classId;
    private String year;
    private String month;
    private String min_pos;

    public String getClass_id() {
        return class_id;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getMin_pos() {
        return min_pos;
    }

    public void setMin_pos(String min_pos) {
        this.min_pos = min_pos;
    }
}
