package com.telvavex.hbb.data.classmoment.responseentity;

/**
 * One moment of the user under check: status 0 passed, other values as the check gives them, with
 * the checker's suggestion.
 */
public class ApprovalDataEntity {
    private String _id;
    private int label;
    private int resource_type;
    private int status;
    private String suggestion;
    private long created_at;

    public String get_id() {
        return _id;
    }

    public int getLabel() {
        return label;
    }

    public int getResource_type() {
        return resource_type;
    }

    public int getStatus() {
        return status;
    }

    public String getSuggestion() {
        return suggestion;
    }

    public long getCreated_at() {
        return created_at;
    }
}
