/*
 * Plain data holder pairing a status string with a background resource id.
 */
package com.cmcc.hbb.android.phone.teachers.classmoment.model;

public class StatusLabelEntity {
    public String status;
    public int bgRes;

    public StatusLabelEntity(String status, int resBgId) {
        this.status = status;
        this.bgRes = resBgId;
    }
}
