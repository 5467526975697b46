package com.cmcc.hbb.android.phone.common_data.responseentity;

import java.io.Serializable;

/**
 * A class of the school; actived marks the one the teacher works in now.
 */
public class ClassEntity implements Serializable {
    private String class_id;
    private String class_name;
    private boolean actived;

    public String getClass_id() {
        return class_id;
    }

    public String getClass_name() {
        return class_name;
    }

    public boolean isActived() {
        return actived;
    }

    public void setActived(boolean actived) {
        this.actived = actived;
    }
}
