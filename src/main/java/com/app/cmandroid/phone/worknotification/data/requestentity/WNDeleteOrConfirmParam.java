package com.app.cmandroid.phone.worknotification.data.requestentity;

/**
 * id names the notice to confirm; ids the comma separated notices to delete.
 */
public class WNDeleteOrConfirmParam {
    private String id;
    private String ids;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }
}
