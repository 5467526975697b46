package com.telvavex.hbb.data.classmoment.requestentity;

import java.util.List;

/**
 * Body of a new reminder of a notice moment to the guardians who have not read it.
 */
public class MomentParam {
    private String moment_id;
    private List<String> guardians;
    private String reason;

    public MomentParam(String moment_id, List<String> guardians, String reason) {
        this.moment_id = moment_id;
        this.guardians = guardians;
        this.reason = reason;
    }
}
