package com.telvavex.hbb.data.attendance.requestentity;

/**
 * Query of the school bus check-ins of classes (comma separated ids): a refresh of a bus from the
 * newest, or the page before min_pos.
 */
public class GetSafeCarParam {
    private String class_ids;
    private String bus_name;
    private String min_pos;

    public GetSafeCarParam(String class_ids, String min_pos) {
        this.class_ids = class_ids;
        this.min_pos = min_pos;
    }

    public GetSafeCarParam(String class_ids, boolean refresh, String bus_name) {
        this.class_ids = class_ids;
        this.bus_name = bus_name;
    }

    public String getClass_ids() {
        return class_ids;
    }

    public String getBus_name() {
        return bus_name;
    }

    public String getMin_pos() {
        return min_pos;
    }
}
