package com.telvavex.hbb.data.classmoment.requestentity;

/**
 * Query of the user's moments under check, newer pages first: min_pos is the created_at of the
 * last one shown; a refresh starts from the newest.
 */
public class ApprovalParam {
    private String min_pos;

    public ApprovalParam(String min_pos) {
        this.min_pos = min_pos;
    }

    public ApprovalParam(String min_pos, boolean refresh) {
        this(refresh ? null : min_pos);
    }

    public String getMin_pos() {
        return min_pos;
    }
}
