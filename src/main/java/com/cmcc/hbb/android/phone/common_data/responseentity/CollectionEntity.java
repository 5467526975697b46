package com.cmcc.hbb.android.phone.common_data.responseentity;

import java.io.Serializable;

/**
 * An item the teacher collected: a page with its title and address. created_at is the time in ms, as text.
 */
public class CollectionEntity implements Serializable {
    private String _id;
    private String title;
    private String address;
    private String created_at;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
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

    public String getCreated_at() {
        return created_at;
    }
}
